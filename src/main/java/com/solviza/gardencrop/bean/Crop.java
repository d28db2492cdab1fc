/*
 * Plain holder for a crop type id, a name and an icon string, with no validation. It is not
 * Serializable and defines no equals or hashCode, so two Crops with the same id are still unequal.
 */
package com.solviza.gardencrop.bean;

/**
 * 包含名称、id和图标的农作物
 */

public class Crop {
    private String cropsTypeId;
    private String cropName;
    private String icon;

    public String getCropsTypeId() {
        return cropsTypeId;
    }

    public void setCropsTypeId(String cropsTypeId) {
        this.cropsTypeId = cropsTypeId;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "Crop{" +
                "cropsTypeId='" + cropsTypeId + '\'' +
                ", cropName='" + cropName + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}
