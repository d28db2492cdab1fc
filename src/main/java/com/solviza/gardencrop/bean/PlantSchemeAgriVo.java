/*
 * Carries one agricultural input in a planting scheme: the product id and name, amount and
 * application unit, effective-constituent fields, and an optional nested Agricul record. Getters
 * return fields unchanged and setters overwrite them, with no defaults, so any field may be null
 * until set. Amount and unit are free text, as the sample range "0.5--1" and a unit list show, and
 * nothing here parses or checks them. toString prints every field and uses Agricul's toString for
 * the nested record.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

public class PlantSchemeAgriVo implements Serializable {

    /**
     * id : e3f5394808aff2a001441c1900c6b779
     * agriculturalId : CA001
     * applicationAmount : 0.5--1
     * agriculturalName : 优质有机肥
     * effecUnit : 空值
     * applicationUnit : 公斤/亩，千克/亩
     * effecConstituent : 空值
     * effectConsContent : 空值
     * agricultural : null
     */

    private static final long serialVersionUID = 562524319520638267L;
    /**
     * A string key of its own, separate from agriculturalId; both are plain text.
     */
    private String id;
    private String agriculturalId;
    private String applicationAmount;
    private String agriculturalName;
    private String effecUnit;
    private String applicationUnit;
    private String effecConstituent;
    private String effectConsContent;
    /**
     * Null when no nested record was set, in which case toString prints agricultural=null.
     */
    private Agricul agricultural;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAgriculturalName() {
        return agriculturalName;
    }

    public void setAgriculturalName(String agriculturalName) {
        this.agriculturalName = agriculturalName;
    }

    public String getEffecUnit() {
        return effecUnit;
    }

    public void setEffecUnit(String effecUnit) {
        this.effecUnit = effecUnit;
    }

    public String getApplicationUnit() {
        return applicationUnit;
    }

    public void setApplicationUnit(String applicationUnit) {
        this.applicationUnit = applicationUnit;
    }

    public String getEffecConstituent() {
        return effecConstituent;
    }

    public void setEffecConstituent(String effecConstituent) {
        this.effecConstituent = effecConstituent;
    }


    public String getEffectConsContent() {
        return effectConsContent;
    }

    public void setEffectConsContent(String effectConsContent) {
        this.effectConsContent = effectConsContent;
    }

    public String getAgriculturalId() {
        return agriculturalId;
    }

    public void setAgriculturalId(String agriculturalId) {
        this.agriculturalId = agriculturalId;
    }

    public String getApplicationAmount() {
        return applicationAmount;
    }

    public void setApplicationAmount(String applicationAmount) {
        this.applicationAmount = applicationAmount;
    }

    public Agricul getAgricultural() {
        return agricultural;
    }

    public void setAgricultural(Agricul agricultural) {
        this.agricultural = agricultural;
    }

    @Override
    public String toString() {
        return "PlantSchemeAgriVo{" +
                "id='" + id + '\'' +
                ", agriculturalId='" + agriculturalId + '\'' +
                ", applicationAmount='" + applicationAmount + '\'' +
                ", agriculturalName='" + agriculturalName + '\'' +
                ", effecUnit='" + effecUnit + '\'' +
                ", applicationUnit='" + applicationUnit + '\'' +
                ", effecConstituent='" + effecConstituent + '\'' +
                ", effectConsContent='" + effectConsContent + '\'' +
                ", agricultural=" + agricultural +
                '}';
    }
}
