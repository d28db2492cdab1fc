/*
 * Pairs a land, given by id and name, with its crop, which is held both as a type id and as crop
 * text.
 */
package com.solviza.gardencrop.bean;

/**
 * A land with the crop growing on it.
 */
public class LandCrop {
    private String landId;
    private String landName;
    /**
     * cropsTypeId identifies the crop type and crop carries text; nothing here keeps the two
     * consistent.
     */
    private String cropsTypeId;
    private String crop;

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

    public String getCropsTypeId() {
        return cropsTypeId;
    }

    public void setCropsTypeId(String cropsTypeId) {
        this.cropsTypeId = cropsTypeId;
    }

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }
}
