/*
 * Serializable holder for one display record: five named or measured quantities, each stored as a
 * String with its unit in a matching String field, plus a list of Source entries. Every field is
 * set and read only through plain accessors with no checks or defaults, so any value may be null
 * until it is set. toString prints each value next to its unit and shows unset fields as the text
 * null.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;
import java.util.List;

public class DisplayByType implements Serializable{
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5298166755119955959L;

    /**
     * Values are kept as text, not numbers, so no parsing or range check happens here; a value and
     * its unit are set separately and nothing keeps them paired.
     */
    private String harvest;
    private String agriculturalNameUnit;
    /**
     * The getter returns the same list object the setter stored, so any change a caller makes to
     * that list is seen through this bean.
     */
    private List<Source> source;
    private String applicationAmount;
    private String agriculturalName;
    private String harvestUnit;
    private String applicationAmountUnit;
    private String sugarDegree;
    private String sugarDegreeUnit;
    private String operationMethodId;
    private String operationMethodIdUnit;

    public String getOperationMethodId() {
        return operationMethodId;
    }

    public void setOperationMethodId(String operationMethodId) {
        this.operationMethodId = operationMethodId;
    }

    public String getOperationMethodIdUnit() {
        return operationMethodIdUnit;
    }

    public void setOperationMethodIdUnit(String operationMethodIdUnit) {
        this.operationMethodIdUnit = operationMethodIdUnit;
    }

    public String getHarvest() {
        return harvest;
    }

    public void setHarvest(String harvest) {
        this.harvest = harvest;
    }

    public String getHarvestUnit() {
        return harvestUnit;
    }

    public void setHarvestUnit(String harvestUnit) {
        this.harvestUnit = harvestUnit;
    }

    public String getSugarDegree() {
        return sugarDegree;
    }

    public void setSugarDegree(String sugarDegree) {
        this.sugarDegree = sugarDegree;
    }

    public String getSugarDegreeUnit() {
        return sugarDegreeUnit;
    }

    public void setSugarDegreeUnit(String sugarDegreeUnit) {
        this.sugarDegreeUnit = sugarDegreeUnit;
    }

    public List<Source> getSource() {
        return source;
    }

    public void setSource(List<Source> source) {
        this.source = source;
    }

    public String getAgriculturalNameUnit() {
        return agriculturalNameUnit;
    }

    public void setAgriculturalNameUnit(String agriculturalNameUnit) {
        this.agriculturalNameUnit = agriculturalNameUnit;
    }

    public String getApplicationAmount() {
        return applicationAmount;
    }

    public void setApplicationAmount(String applicationAmount) {
        this.applicationAmount = applicationAmount;
    }

    public String getAgriculturalName() {
        return agriculturalName;
    }

    public void setAgriculturalName(String agriculturalName) {
        this.agriculturalName = agriculturalName;
    }

    public String getApplicationAmountUnit() {
        return applicationAmountUnit;
    }

    public void setApplicationAmountUnit(String applicationAmountUnit) {
        this.applicationAmountUnit = applicationAmountUnit;
    }

    /**
     * Prints the name fields first, then amount, operation method, harvest and sugar degree, each
     * followed by its unit; the source list is appended through its own toString.
     */
    @Override
    public String toString() {
        return "DisplayByType{" +
                "agriculturalName='" + agriculturalName + '\'' +
                ", agriculturalNameUnit='" + agriculturalNameUnit + '\'' +
                ", applicationAmount='" + applicationAmount + '\'' +
                ", applicationAmountUnit='" + applicationAmountUnit + '\'' +
                ", operationMethodId='" + operationMethodId + '\'' +
                ", operationMethodIdUnit='" + operationMethodIdUnit + '\'' +
                ", harvest='" + harvest + '\'' +
                ", harvestUnit='" + harvestUnit + '\'' +
                ", sugarDegree='" + sugarDegree + '\'' +
                ", sugarDegreeUnit='" + sugarDegreeUnit + '\'' +
                ", source=" + source +
                '}';
    }
}
