/*
 * A farm holder that is Serializable, so it can be put into an Intent or Bundle.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

/**
 * 农场: id, name and farmType ("0" demo garden, "1" client farm).
 */
public class Farm implements Serializable {
    private String id;
    private String name;
    /**
     * The type code is kept as a string and compared as text.
     */
    private String farmType;

    public Farm() {
    }

    /**
     * Note the argument order: name comes before id. farmType is left null.
     */
    public Farm(String name, String id) {
        this.name = name;
        this.id = id;
    }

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

    public String getFarmType() {
        return farmType;
    }

    public void setFarmType(String farmType) {
        this.farmType = farmType;
    }
}
