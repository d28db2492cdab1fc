package com.solviza.gardencrop.bean;

/**
 * A land of a farm, picked for a farm work.
 */
public class WorkLand {
    private String landId;
    private String landName;

    public String getLandId() {
        return landId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public String getLandName() {
        return landName;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }
}
