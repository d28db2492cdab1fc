/*
 * Holds one agricultural-activity parameter result: a product id and name, an application amount,
 * an operation method id, sugar degree, harvest and unit, plus a nested list of AgriculParam rows.
 * Every getter returns its field as stored and every setter overwrites it, with no checks or
 * defaults, so any field stays null until set. Values that look numeric are kept as text, so a
 * range such as "7-8" is carried unparsed. toString prints the scalar fields and then the nested
 * list, using the list's and AgriculParam's own toString.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 农事活动参数返回集合
 */

public class ParamAgrc implements Serializable {

    /**
     * agriculturalId : E270216107
     * agriculturalName : 硫酸钾
     * applicationAmount : 7-8
     * operationMethodId : 8
     * sugarDegree : 24
     * harvest : null
     * unit : 公斤
     * agriculParams : [{"agriculParamId":"","isFlower":"开花","isFruit":"坐果","orderNo":1,"join":"混入","heightMax":"","paramAgriculturalId":176,"paramMediumId":9,"fruitsBigShort":"缩短","heightMin":"","fruitColor":"转色","id":19681,"mediumDesc":"石灰（毫克/升）","paramPesticideId":null,"planting":"种植苗","colorDesc":"色泽","sugarDegreeMax":"","applicationAmount":"0.5-0.8","sugarDegreeMin":"","pesticideId":null,"paramContent":"基施营养,50%以上根系树龄","effectiveUpkeep":"持续供氮，降低结果过多的营养压力，维持树体健壮生长，促花坐果，提高品质","fruitsAmount":"增加","colorTax":"15.5%~19.5%","setFruits":"落果"}]
     */

    private static final long serialVersionUID = -5338476571939897139L;
    private String unit;
    /**
     * The getter returns this same list reference, so a caller that adds or removes rows changes
     * this object's contents too; the list is null until setAgriculParams is called.
     */
    private List<AgriculParam> agriculParams;
    private String harvest;
    private String sugarDegree;
    private String agriculturalId;
    private String agriculturalName;
    /**
     * Kept as a String because the value can be a range such as "7-8", which a numeric type could
     * not hold.
     */
    private String applicationAmount;
    private String operationMethodId;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<AgriculParam> getAgriculParams() {
        return agriculParams;
    }

    public void setAgriculParams(List<AgriculParam> agriculParams) {
        this.agriculParams = agriculParams;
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

    public String getAgriculturalId() {
        return agriculturalId;
    }

    public void setAgriculturalId(String agriculturalId) {
        this.agriculturalId = agriculturalId;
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

    @Override
    public String toString() {
        // Fields print in a different order from their declaration, and a null String prints
        // inside quotes, so an unset harvest shows as harvest='null'.
        return "ParamAgrc{" +
                "agriculturalId='" + agriculturalId + '\'' +
                ", agriculturalName='" + agriculturalName + '\'' +
                ", applicationAmount='" + applicationAmount + '\'' +
                ", operationMethodId='" + operationMethodId + '\'' +
                ", sugarDegree='" + sugarDegree + '\'' +
                ", harvest='" + harvest + '\'' +
                ", unit='" + unit + '\'' +
                ", agriculParams=" + agriculParams +
                '}';
    }
}
