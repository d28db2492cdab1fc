/*
 * Gathers every value a work record form submits: scheme, land and activity ids, start and end
 * times, material and amount, executor, sugar degree, harvest and unit, attached media, remarks
 * and a list of PlantSchemeAgriVo entries. It is a mutable bean: callers fill it through setters
 * and read it back through getters, with no validation or defaults. It implements Serializable, so
 * it can travel whole inside an Intent or Bundle, provided its nested types can be serialized too.
 */
package com.solviza.gardencrop.bean;

import com.solviza.media.Phoenix.MediaBean;

import java.io.Serializable;
import java.util.List;

public class AddWorkParams implements Serializable{

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after fields are
     * added or reordered. Changing it makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = -3549763259370263563L;
    /**
     * Every scalar field, including ids, times and amounts, is held as a String. Any parsing,
     * range check or format rule happens in the code that fills or reads this object.
     */
    private String id;
    private String farmId;
    private String serviceCentraId;
    private String schemeId;
    private String fromSchemeDetailId;
    private String landId;
    private String phenologicalPeriodDetailedId;
    private String activityFirstId;
    private String activitySecId;
    /**
     * No time format is enforced here; whatever string is set is what gets stored and sent.
     */
    private String activityStartTime;
    private String activityEndTime;
    private String prevention;
    private String agriculturalId;
    private String type;
    private String executorId;
    private String executeCondition;
    private String agriculturalName;
    /**
     * Stored as text exactly as set, so an empty or non-numeric value passes through unchanged.
     */
    private String applicationAmount;
    private String operationMethodId;

    // 糖含量
    private String sugarDegree;
    // 采摘量
    private String harvest;
    /**
     * Plain string with no link to any other field in this class; readers decide which value it
     * qualifies.
     */
    private String unit;

    /**
     * Serializing this object requires MediaBean and the list's runtime class to be serializable;
     * otherwise writing it throws NotSerializableException.
     */
    private List<MediaBean> displays;
    private String remarks;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Declared among the methods but part of the serialized state like the other fields; the same
     * serializability rule applies to PlantSchemeAgriVo.
     */
    private List<PlantSchemeAgriVo> plantSchemeAgriVos;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * object.
     */
    public List<PlantSchemeAgriVo> getPlantSchemeAgriVos() {
        return plantSchemeAgriVos;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here. A null
     * argument leaves the field null.
     */
    public void setPlantSchemeAgriVos(List<PlantSchemeAgriVo> plantSchemeAgriVos) {
        this.plantSchemeAgriVos = plantSchemeAgriVos;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the stored media list directly; the same sharing applies as for plantSchemeAgriVos.
     */
    public List<MediaBean> getDisplays() {
        return displays;
    }

    public void setDisplays(List<MediaBean> displays) {
        this.displays = displays;
    }

    public String getHarvest() {
        return harvest;
    }

    public void setHarvest(String harvest) {
        this.harvest = harvest;
    }

    public String getSugarDegree() {
        return sugarDegree;
    }

    public void setSugarDegree(String sugarDegree) {
        this.sugarDegree = sugarDegree;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getServiceCentraId() {
        return serviceCentraId;
    }

    public void setServiceCentraId(String serviceCentraId) {
        this.serviceCentraId = serviceCentraId;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getFromSchemeDetailId() {
        return fromSchemeDetailId;
    }

    public void setFromSchemeDetailId(String fromSchemeDetailId) {
        this.fromSchemeDetailId = fromSchemeDetailId;
    }

    public String getLandId() {
        return landId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public String getPhenologicalPeriodDetailedId() {
        return phenologicalPeriodDetailedId;
    }

    public void setPhenologicalPeriodDetailedId(String phenologicalPeriodDetailedId) {
        this.phenologicalPeriodDetailedId = phenologicalPeriodDetailedId;
    }

    public String getActivityFirstId() {
        return activityFirstId;
    }

    public void setActivityFirstId(String activityFirstId) {
        this.activityFirstId = activityFirstId;
    }

    public String getActivitySecId() {
        return activitySecId;
    }

    public void setActivitySecId(String activitySecId) {
        this.activitySecId = activitySecId;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getPrevention() {
        return prevention;
    }

    public void setPrevention(String prevention) {
        this.prevention = prevention;
    }

    public String getAgriculturalId() {
        return agriculturalId;
    }

    public void setAgriculturalId(String agriculturalId) {
        this.agriculturalId = agriculturalId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public String getExecuteCondition() {
        return executeCondition;
    }

    public void setExecuteCondition(String executeCondition) {
        this.executeCondition = executeCondition;
    }

    public String getAgriculturalName() {
        return agriculturalName;
    }

    public void setAgriculturalName(String agriculturalName) {
        this.agriculturalName = agriculturalName;
    }

    public String getApplicationAmount() {
        return applicationAmount;
    }

    public void setApplicationAmount(String applicationAmount) {
        this.applicationAmount = applicationAmount;
    }

    public String getOperationMethodId() {
        return operationMethodId;
    }

    public void setOperationMethodId(String operationMethodId) {
        this.operationMethodId = operationMethodId;
    }

    /**
     * Lists every field, with the two lists shown through their own toString; a null field prints
     * as the word null.
     */
    @Override
    public String toString() {
        return "AddWorkParams{" +
                "id='" + id + '\'' +
                ", farmId='" + farmId + '\'' +
                ", serviceCentraId='" + serviceCentraId + '\'' +
                ", schemeId='" + schemeId + '\'' +
                ", fromSchemeDetailId='" + fromSchemeDetailId + '\'' +
                ", landId='" + landId + '\'' +
                ", phenologicalPeriodDetailedId='" + phenologicalPeriodDetailedId + '\'' +
                ", activityFirstId='" + activityFirstId + '\'' +
                ", activitySecId='" + activitySecId + '\'' +
                ", activityStartTime='" + activityStartTime + '\'' +
                ", activityEndTime='" + activityEndTime + '\'' +
                ", prevention='" + prevention + '\'' +
                ", agriculturalId='" + agriculturalId + '\'' +
                ", type='" + type + '\'' +
                ", executorId='" + executorId + '\'' +
                ", executeCondition='" + executeCondition + '\'' +
                ", agriculturalName='" + agriculturalName + '\'' +
                ", applicationAmount='" + applicationAmount + '\'' +
                ", operationMethodId='" + operationMethodId + '\'' +
                ", sugarDegree='" + sugarDegree + '\'' +
                ", harvest='" + harvest + '\'' +
                ", unit='" + unit + '\'' +
                ", displays=" + displays +
                ", remarks='" + remarks + '\'' +
                ", plantSchemeAgriVos=" + plantSchemeAgriVos +
                '}';
    }
}
