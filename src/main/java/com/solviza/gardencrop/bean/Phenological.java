/*
 * Plain bean of a phenological period: an id string and the phenophase text, with getters and
 * setters and no logic.
 */
package com.solviza.gardencrop.bean;

/**
 * A phenological period (物候期).
 */
public class Phenological {
    private String id;
    private String phenophase;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhenophase() {
        return phenophase;
    }

    public void setPhenophase(String phenophase) {
        this.phenophase = phenophase;
    }
}
