package com.solviza.gardencrop.bean;

/**
 * Answer of saving a temporary work: its farm and its 1-based index in the done list.
 */
public class SavePlantBack {
    private String farmId;
    private String index;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
