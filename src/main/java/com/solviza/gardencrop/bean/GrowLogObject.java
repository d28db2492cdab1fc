/*
 * Serializable measurement entry for a plant part, made of a detail name, a raw value, avg and num
 * values, a type code and a unit, all stored as strings. Accessors pass values through without
 * parsing, so any numeric work on the avg or num values has to convert the text first.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

public class GrowLogObject implements Serializable {
    /**
     * Fixed serialization version id; keep it unchanged so data serialized earlier still
     * deserializes.
     */
    private static final long serialVersionUID = 7086425632372990734L;

    private String plantPartValueAvg;
    private String plantPartValueNum;
    private String plantPartDetailName;
    private String plantPartValue;
    /**
     * The type code is stored as text and no value check is made on it here.
     */
    private String p_type;
    private String unit;

    public String getPlantPartValueAvg() {
        return plantPartValueAvg;
    }

    public void setPlantPartValueAvg(String plantPartValueAvg) {
        this.plantPartValueAvg = plantPartValueAvg;
    }

    public String getPlantPartValueNum() {
        return plantPartValueNum;
    }

    public void setPlantPartValueNum(String plantPartValueNum) {
        this.plantPartValueNum = plantPartValueNum;
    }

    public String getPlantPartDetailName() {
        return plantPartDetailName;
    }

    public void setPlantPartDetailName(String plantPartDetailName) {
        this.plantPartDetailName = plantPartDetailName;
    }

    public String getPlantPartValue() {
        return plantPartValue;
    }

    public void setPlantPartValue(String plantPartValue) {
        this.plantPartValue = plantPartValue;
    }

    public String getP_type() {
        return p_type;
    }

    public void setP_type(String p_type) {
        this.p_type = p_type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Prints the avg and num values without quotes while the other strings are quoted, so a null
     * avg shows as null and an empty one shows nothing after the equals sign.
     */
    @Override
    public String toString() {
        return "GrowLogObject{" +
                "plantPartValueAvg=" + plantPartValueAvg +
                ", plantPartValueNum=" + plantPartValueNum +
                ", plantPartDetailName='" + plantPartDetailName + '\'' +
                ", plantPartValue='" + plantPartValue + '\'' +
                ", p_type='" + p_type + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }
}
