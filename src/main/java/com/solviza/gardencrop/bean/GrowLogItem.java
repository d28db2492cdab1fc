/*
 * Minimal pair of a plant-part name and its description text, used as the element type of
 * GrowLog's growLogObject list.
 */
package com.solviza.gardencrop.bean;

public class GrowLogItem {

    private String plantPartName;

    public String getPlantPartName() {
        return plantPartName;
    }

    public void setPlantPartName(String plantPartName) {
        this.plantPartName = plantPartName;
    }

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
