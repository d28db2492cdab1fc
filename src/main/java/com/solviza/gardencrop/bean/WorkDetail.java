/*
 * Carries one farm activity record as a mutable Serializable bean that is filled through setters
 * and read through getters. Most getters return the raw field, but several text getters normalize
 * missing values with Guava's Strings helpers. nullToEmpty turns null into "", applicationAmount
 * turns null or "" into "0", and operationStandard and executeCondition turn null or "" into a
 * fixed placeholder. toString reads the raw fields, so it shows null where the getters would
 * return a substitute. No call order is required.
 */
package com.solviza.gardencrop.bean;

import com.google.common.base.Strings;
import com.solviza.media.Phoenix.MediaBean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 农事活动相关数据信息
 * </p>
 *
 */
public class WorkDetail implements Serializable {

    /**
     * 类序列化唯一标识
     */
    private static final long serialVersionUID = -4565366748127746133L;

    /**
     * 农事活动ID
     */
    private String id;

    /**
     * 种植园ID
     */
    private String farmId;

    /**
     * 服务中心ID
     */
    private String serviceCentraId;

    /**
     * 计划ID
     */
    private String schemeId;

    /**
     * 生产任务ID
     */
    private String fromSchemeDetailId;

    /**
     * 地块ID
     */
    private String landId;

    /**
     * 物候ID
     */
    private String phenologicalPeriodDetailedId;


    /**
     * Unlike the activity time getters, the getter for this field returns null when it was never
     * set.
     */
    private String phenologicalStartTime;

    /**
     * 物候结束时间
     */
    private String phenologicalEndTime;

    /**
     * Set on its own; nothing here computes it from the phenological start and end strings, so it
     * can disagree with them, and it reads 0 when unset.
     */
    private int continueDays;

    /**
     * 一级活动数据字典ID
     */
    private int activityFirstId;

    /**
     * 二级活动数据字典ID
     */
    private String activitySecId;

    /**
     * 活动开始时间
     */
    private String activityStartTime;

    /**
     * 活动结束时间
     */
    private String activityEndTime;

    /**
     * 防治对象
     */
    private String prevention;

    /**
     * 农资/模板ID
     */
    private int agriculturalId;

    /**
     * 农资/模板名称名称
     */
    private String agriculturalName;

    /**
     * 有效成分ID
     */
    private String effecConstituent;

    /**
     * 有效成分用量
     */
    private String effectConsContent;

    /**
     * 施用量
     */
    private String applicationAmount;

    /**
     * 施用量单位
     */
    private String unit;

    /**
     * 施用方式ID
     */
    private String operationMethodId;



    /**
     * 施用方式
     */
    private String operationMethodName;
    /**
     * 预计费用
     */
    private int predictedCost;

    /**
     * 操作标准
     */
    private String operationStandard;

    /**
     * 执行情况
     */
    private String executeCondition;

    /**
     * 实际产量
     */
    private String harvest;

    /**
     * 实际产量单位ID
     */
    private Object harvestId;

    /**
     * 含糖度
     */
    private String sugarDegree;

    /**
     * 采摘 0：采摘{作物未绑定计划时，用于种植的模板中传0}， 1 ：非采摘
     */
    private String type;

    /**
     * 老板端用户ID
     */
    private String executorId;

    /**
     * 审核状态 0：未处理， 1 保存草稿 ， 2 已提交 ，3 审核未通过， 4 已审核（审核通过）
     */
    private String auditState;

    /**
     * 完成状态:0:未执行,1:未完成 2：已完成
     */
    private String completeState;

    /**
     * 创建人ID
     */
    private int createBy;

    /**
     * 创建时间
     */
    private String createDate;

    /**
     * 更新人ID
     */
    private int updateBy;

    /**
     * 更新时间
     */
    private String updateDate;

    /**
     * 备注
     */
    private String remarks;

    /**
     * 删除标志
     */
    private boolean delFlag;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 活动时间
     */
    private String activityTime;

    /**
     * 地块地址
     */
    private String landName;

    /**
     * 执行人名称
     */
    private String execName;

    /**
     * A plain String with no null handling, kept separate from auditState and completeState.
     */
    private String state;

    /**
     * The getter maps null to "".
     */
    private String phenologicalPeriodDetailedName;

    /**
     * 活动图片
     */
    private List<MediaBean> displays;
    /**
     * 工作操作图片
     */
    private List<MediaBean> operateDisplays;

    /**
     * Returns the field declared just below; Java allows a member to be used before its
     * declaration in the class body.
     */
    public DisplayByType getDisplayByType() {
        return displayByType;
    }

    public void setDisplayByType(DisplayByType displayByType) {
        this.displayByType = displayByType;
    }

    private DisplayByType displayByType;

    public String getAgrFirstId() {
        return agrFirstId;
    }

    public void setAgrFirstId(String agrFirstId) {
        this.agrFirstId = agrFirstId;
    }

    /**
     * A String, while activityFirstId is an int, so the two are not directly comparable.
     */
    private String agrFirstId;



    /**
     * Not transient, so serializing a WorkDetail also writes this list, displays, operateDisplays
     * and displayByType, and throws NotSerializableException if any non-null one or its elements
     * cannot be serialized.
     */
    private List<PlantSchemeAgriVo> plantSchemeAgriVos;

    /**
     * Returns the stored list itself, null until set; a caller that modifies it changes this bean.
     */
    public List<MediaBean> getOperateDisplays() {
        return operateDisplays;
    }

    public void setOperateDisplays(List<MediaBean> operateDisplays) {
        this.operateDisplays = operateDisplays;
    }

    public List<PlantSchemeAgriVo> getPlantSchemeAgriVos() {
        return plantSchemeAgriVos;
    }

    public void setPlantSchemeAgriVos(List<PlantSchemeAgriVo> plantSchemeAgriVos) {
        this.plantSchemeAgriVos = plantSchemeAgriVos;
    }

    public String getOperationMethodName() {
        return operationMethodName;
    }

    public void setOperationMethodName(String operationMethodName) {
        this.operationMethodName = operationMethodName;
    }

    public List<MediaBean> getDisplays() {
        return displays;
    }

    public void setDisplays(List<MediaBean> displays) {
        this.displays = displays;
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

    public String getPhenologicalStartTime() {
        return phenologicalStartTime;
    }

    public void setPhenologicalStartTime(String phenologicalStartTime) {
        this.phenologicalStartTime = phenologicalStartTime;
    }

    public String getPhenologicalEndTime() {
        return phenologicalEndTime;
    }

    public void setPhenologicalEndTime(String phenologicalEndTime) {
        this.phenologicalEndTime = phenologicalEndTime;
    }

    public int getContinueDays() {
        return continueDays;
    }

    public void setContinueDays(int continueDays) {
        this.continueDays = continueDays;
    }

    /**
     * Unset int fields read as 0, so a missing ID looks like ID 0.
     */
    public int getActivityFirstId() {
        return activityFirstId;
    }

    public void setActivityFirstId(int activityFirstId) {
        this.activityFirstId = activityFirstId;
    }

    public String getActivitySecId() {
        return activitySecId;
    }

    public void setActivitySecId(String activitySecId) {
        this.activitySecId = activitySecId;
    }

    /**
     * nullToEmpty changes only null, so callers can test isEmpty without a null check; a stored ""
     * is returned unchanged.
     */
    public String getActivityStartTime() {
        return Strings.nullToEmpty(activityStartTime);
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    /**
     * No check ties the end time to the start time; both are free-form strings.
     */
    public String getActivityEndTime() {
        return Strings.nullToEmpty(activityEndTime);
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

    /**
     * Reads 0 when never set, which looks the same as a real ID of 0.
     */
    public int getAgriculturalId() {
        return agriculturalId;
    }

    public void setAgriculturalId(int agriculturalId) {
        this.agriculturalId = agriculturalId;
    }

    /**
     * Returns "" for a missing name, so display code never receives null.
     */
    public String getAgriculturalName() {
        return Strings.nullToEmpty(agriculturalName);
    }

    public void setAgriculturalName(String agriculturalName) {
        this.agriculturalName = agriculturalName;
    }

    /**
     * Both this getter and the one for effectConsContent map null to "" and leave other values
     * untouched.
     */
    public String getEffecConstituent() {
        return Strings.nullToEmpty(effecConstituent);
    }

    public void setEffecConstituent(String effecConstituent) {
        this.effecConstituent = effecConstituent;
    }

    public String getEffectConsContent() {
        return Strings.nullToEmpty(effectConsContent);
    }

    public void setEffectConsContent(String effectConsContent) {
        this.effectConsContent = effectConsContent;
    }

    /**
     * Null or "" becomes "0": null gives "0", "" gives "0", and "12.5" gives "12.5". A blank
     * string such as " " is not empty, so it is returned unchanged.
     */
    public String getApplicationAmount() {
        return Strings.isNullOrEmpty(applicationAmount) ? "0" : applicationAmount;
    }

    public void setApplicationAmount(String applicationAmount) {
        this.applicationAmount = applicationAmount;
    }

    /**
     * With nothing set, the amount reads "0" and the unit reads "", so the pair shows as "0" with
     * no unit.
     */
    public String getUnit() {
        return Strings.nullToEmpty(unit);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getOperationMethodId() {
        return operationMethodId;
    }

    public void setOperationMethodId(String operationMethodId) {
        this.operationMethodId = operationMethodId;
    }

    /**
     * An int that reads 0 when unset, so a missing cost looks like a real cost of 0.
     */
    public int getPredictedCost() {
        return predictedCost;
    }

    public void setPredictedCost(int predictedCost) {
        this.predictedCost = predictedCost;
    }

    /**
     * Null or "" becomes the placeholder 暂无, so setOperationStandard("") followed by this getter
     * returns 暂无 rather than ""; the stored field stays "".
     */
    public String getOperationStandard() {
        return Strings.isNullOrEmpty(operationStandard) ? "暂无" : operationStandard;
    }

    public void setOperationStandard(String operationStandard) {
        this.operationStandard = operationStandard;
    }

    /**
     * Uses the same null-or-empty rule and the same placeholder as getOperationStandard.
     */
    public String getExecuteCondition() {
        return Strings.isNullOrEmpty(executeCondition) ? "暂无" : executeCondition;
    }

    public void setExecuteCondition(String executeCondition) {
        this.executeCondition = executeCondition;
    }

    /**
     * Returns the raw value, which can be null, unlike most text getters here.
     */
    public String getHarvest() {
        return harvest;
    }

    public void setHarvest(String harvest) {
        this.harvest = harvest;
    }

    /**
     * Typed as Object, so callers must check the runtime type before casting what comes back.
     */
    public Object getHarvestId() {
        return harvestId;
    }

    public void setHarvestId(Object harvestId) {
        this.harvestId = harvestId;
    }

    public String getSugarDegree() {
        return sugarDegree;
    }

    public void setSugarDegree(String sugarDegree) {
        this.sugarDegree = sugarDegree;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores any string without checking it against the values listed on the field.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public String getAuditState() {
        return auditState;
    }

    /**
     * Accepts any string; the values listed on the field are not enforced here.
     */
    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getCompleteState() {
        return completeState;
    }

    /**
     * Accepts any string; the values listed on the field are not enforced here.
     */
    public void setCompleteState(String completeState) {
        this.completeState = completeState;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Returns "" instead of null for missing remarks.
     */
    public String getRemarks() {
        return Strings.nullToEmpty(remarks);
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Reads false when never set.
     */
    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public String getActivityName() {
        return Strings.nullToEmpty(activityName);
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityTime() {
        return Strings.nullToEmpty(activityTime);
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getLandName() {
        return Strings.nullToEmpty(landName);
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    public String getExecName() {
        return Strings.nullToEmpty(execName);
    }

    public void setExecName(String execName) {
        this.execName = execName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Maps null to "" for display.
     */
    public String getPhenologicalPeriodDetailedName() {
        return Strings.nullToEmpty(phenologicalPeriodDetailedName);
    }

    public void setPhenologicalPeriodDetailedName(String phenologicalPeriodDetailedName) {
        this.phenologicalPeriodDetailedName = phenologicalPeriodDetailedName;
    }

    @Override
    public String toString() {
        // Reads the raw fields, not the getters, so an unset applicationAmount prints as
        // applicationAmount='null' although getApplicationAmount() returns "0". The id,
        // serviceCentraId, schemeId and fromSchemeDetailId values print without quotes even though
        // they are Strings.
        return "WorkDetail{" +
                "id=" + id +
                ", farmId='" + farmId + '\'' +
                ", serviceCentraId=" + serviceCentraId +
                ", schemeId=" + schemeId +
                ", fromSchemeDetailId=" + fromSchemeDetailId +
                ", landId='" + landId + '\'' +
                ", phenologicalPeriodDetailedId='" + phenologicalPeriodDetailedId + '\'' +
                ", phenologicalStartTime='" + phenologicalStartTime + '\'' +
                ", phenologicalEndTime='" + phenologicalEndTime + '\'' +
                ", continueDays=" + continueDays +
                ", activityFirstId=" + activityFirstId +
                ", activitySecId='" + activitySecId + '\'' +
                ", activityStartTime='" + activityStartTime + '\'' +
                ", activityEndTime='" + activityEndTime + '\'' +
                ", prevention='" + prevention + '\'' +
                ", agriculturalId=" + agriculturalId +
                ", agriculturalName='" + agriculturalName + '\'' +
                ", effecConstituent='" + effecConstituent + '\'' +
                ", effectConsContent='" + effectConsContent + '\'' +
                ", applicationAmount='" + applicationAmount + '\'' +
                ", unit='" + unit + '\'' +
                ", operationMethodId='" + operationMethodId + '\'' +
                ", operationMethodName='" + operationMethodName + '\'' +
                ", predictedCost=" + predictedCost +
                ", operationStandard='" + operationStandard + '\'' +
                ", executeCondition='" + executeCondition + '\'' +
                ", harvest='" + harvest + '\'' +
                ", harvestId=" + harvestId +
                ", sugarDegree='" + sugarDegree + '\'' +
                ", type='" + type + '\'' +
                ", executorId='" + executorId + '\'' +
                ", auditState='" + auditState + '\'' +
                ", completeState='" + completeState + '\'' +
                ", createBy=" + createBy +
                ", createDate='" + createDate + '\'' +
                ", updateBy=" + updateBy +
                ", updateDate='" + updateDate + '\'' +
                ", remarks='" + remarks + '\'' +
                ", delFlag=" + delFlag +
                ", activityName='" + activityName + '\'' +
                ", activityTime='" + activityTime + '\'' +
                ", landName='" + landName + '\'' +
                ", execName='" + execName + '\'' +
                ", state='" + state + '\'' +
                ", phenologicalPeriodDetailedName='" + phenologicalPeriodDetailedName + '\'' +
                ", displays=" + displays +
                ", operateDisplays=" + operateDisplays +
                ", displayByType=" + displayByType +
                ", agrFirstId='" + agrFirstId + '\'' +
                ", plantSchemeAgriVos=" + plantSchemeAgriVos +
                '}';
    }
}
