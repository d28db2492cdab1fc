/*
 * Serializable farm-work category with an id, a name, the id of its first-level parent and a
 * DisplayByType object, all with plain accessors.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

/**
 * A farm-work category (first or second level). The id of a first level picks the item form.
 */
public class WorkCate implements Serializable {
    private String id;
    private String name;
    private String agrFirstId;
    /**
     * Because WorkCate is Serializable, DisplayByType must be Serializable too, or serializing a
     * WorkCate with this field set fails.
     */
    private DisplayByType displayByType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAgrFirstId() {
        return agrFirstId;
    }

    public void setAgrFirstId(String agrFirstId) {
        this.agrFirstId = agrFirstId;
    }

    public DisplayByType getDisplayByType() {
        return displayByType;
    }

    public void setDisplayByType(DisplayByType displayByType) {
        this.displayByType = displayByType;
    }
}
