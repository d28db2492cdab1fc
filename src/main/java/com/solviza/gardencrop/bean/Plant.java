package com.solviza.gardencrop.bean;

/**
 * Second level of FarmLand: a plant or a land of the farm.
 */
public class Plant {
    private String id;
    private String name;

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
}
