/*
 * Describes one plant-part observation: its id, the part it belongs to, a detail name, type, unit,
 * and a recorded value with an optional average. Two constructors build rows directly; the
 * four-argument one sets unit to -1, while the three-argument one leaves unit at 0 and the detail
 * name null. getType and getPlantPartValue turn null into "" through Guava's Strings.nullToEmpty,
 * and the other getters return their fields unchanged.
 */
package com.solviza.gardencrop.bean;

import com.google.common.base.Strings;

import java.io.Serializable;

public class PartDesc implements Serializable {
    private static final long serialVersionUID = -229616975009299707L;
    /**
     * id : 872
     * plantPartDetailName : 新梢生长状况1
     * unit : 0
     * type : A
     * plantPartId : 21
     * plantPartName : null
     * plantPartValue : 正常生长0
     * plantPartValueAvg : null
     */
    private int id;
    private String plantPartDetailName;
    private int unit;
    private String type;
    private int plantPartId;
    private String plantPartName;
    private String plantPartValue;
    private String plantPartValueAvg;

    public PartDesc() {
    }

    public PartDesc(int id, int plantPartId, String plantPartDetailName, String plantPartValue) {
        this.plantPartDetailName = plantPartDetailName;
        this.plantPartValue = plantPartValue;
        this.plantPartId = plantPartId;
        this.id = id;
        // Only this constructor sets unit to -1, so its rows differ from those made by the
        // three-argument or no-argument constructors, which leave unit at 0.
        this.unit = -1;
    }
    /**
     * Leaves plantPartDetailName, type, plantPartName and plantPartValueAvg null and unit at 0.
     */
    public PartDesc(int id, int plantPartId,  String plantPartValue) {
        this.id = id;
        this.plantPartId = plantPartId;
        this.plantPartValue = plantPartValue;
    }

    public String getPlantPartValueAvg() {
        return plantPartValueAvg;
    }

    public void setPlantPartValueAvg(String plantPartValueAvg) {
        this.plantPartValueAvg = plantPartValueAvg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlantPartDetailName() {
        return plantPartDetailName;
    }

    public void setPlantPartDetailName(String plantPartDetailName) {
        this.plantPartDetailName = plantPartDetailName;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getType() {
        // A null type comes back as "", so callers can compare or concatenate it without a null
        // check; toString reads the raw field and still prints type='null'.
        return Strings.nullToEmpty(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPlantPartId() {
        return plantPartId;
    }

    public void setPlantPartId(int plantPartId) {
        this.plantPartId = plantPartId;
    }

    public String getPlantPartName() {
        return plantPartName;
    }

    public void setPlantPartName(String plantPartName) {
        this.plantPartName = plantPartName;
    }

    public String getPlantPartValue() {
        // Same null-to-"" conversion as getType, so an unset value reads as an empty string rather
        // than null.
        return Strings.nullToEmpty(plantPartValue);
    }

    public void setPlantPartValue(String plantPartValue) {
        this.plantPartValue = plantPartValue;
    }

    @Override
    public String toString() {
        return "PartDesc{" +
                "id=" + id +
                ", plantPartDetailName='" + plantPartDetailName + '\'' +
                ", unit=" + unit +
                ", type='" + type + '\'' +
                ", plantPartId=" + plantPartId +
                ", plantPartName='" + plantPartName + '\'' +
                ", plantPartValue='" + plantPartValue + '\'' +
                ", plantPartValueAvg='" + plantPartValueAvg + '\'' +
                '}';
    }
}
