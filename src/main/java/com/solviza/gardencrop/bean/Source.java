package com.solviza.gardencrop.bean;

import java.io.Serializable;

/**
 * An option (use mode or harvest grade) of a work category.
 */
public class Source implements Serializable {
    private String id;
    private String label;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
