package com.solviza.gardencrop.bean;

import java.util.List;

/**
 * A farm with its plants (or lands), for the two-level farm/land pickers.
 */
public class FarmLand {
    private String id;
    private String name;
    private List<Plant> plants;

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

    public List<Plant> getPlants() {
        return plants;
    }

    public void setPlants(List<Plant> plants) {
        this.plants = plants;
    }
}
