/*
 * Value entry pairing a plant-part value string with two integer ids, one for the plant part and
 * one for its detail.
 */
package com.solviza.gardencrop.bean;

public class MergeDescSampleJson {

    private String plantPartValue;
    private int plantPartDetailId;
    private int plantPartId;

    /**
     * Leaves both ids at 0 and the value null, so an unset id cannot be told apart from an id set
     * to 0.
     */
    public MergeDescSampleJson() {
    }

    /**
     * Arguments come in the order value, detail id, part id; both ids are int, so swapping them
     * still compiles, and for example ("5", 3, 7) gives plantPartDetailId 3 and plantPartId 7.
     */
    public MergeDescSampleJson(String plantPartValue, int plantPartDetailId, int plantPartId) {
        this.plantPartValue = plantPartValue;
        this.plantPartDetailId = plantPartDetailId;
        this.plantPartId = plantPartId;
    }

    public String getPlantPartValue() {
        return plantPartValue;
    }

    public void setPlantPartValue(String plantPartValue) {
        this.plantPartValue = plantPartValue;
    }

    public int getPlantPartDetailId() {
        return plantPartDetailId;
    }

    public void setPlantPartDetailId(int plantPartDetailId) {
        this.plantPartDetailId = plantPartDetailId;
    }

    public int getPlantPartId() {
        return plantPartId;
    }

    public void setPlantPartId(int plantPartId) {
        this.plantPartId = plantPartId;
    }

    @Override
    public String toString() {
        return "MergeDescSampleJson{" +
                "plantPartValue='" + plantPartValue + '\'' +
                ", plantPartDetailId=" + plantPartDetailId +
                ", plantPartId=" + plantPartId +
                '}';
    }
}
