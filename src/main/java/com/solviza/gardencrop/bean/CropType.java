package com.solviza.gardencrop.bean;

/**
 * A crop type, used as a search chip of the grow logs and the map-library filter (which reads the fields directly).
 */
public class CropType {
    public String id;
    public String cropName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }
}
