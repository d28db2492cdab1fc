/*
 * A serializable bean for one product row. It holds the product's id and names, the entered amount
 * with its application unit, and the active ingredient with its content and unit. Every value,
 * including amount, is kept as a string, so any arithmetic needs a parse where the value is used.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

/**
 * A pesticide/fertilizer product with the amount entered for it.
 */
public class Agricul implements Serializable {
    private String id;
    private String name;
    private String secName;
    /**
     * Held as text; nothing here checks that it is a number.
     */
    private String amount;
    /**
     * The unit in which amount is expressed.
     */
    private String applicationUnit;
    /**
     * Active ingredient; effectConsContent and effecUnit give its content and the unit of that
     * content.
     */
    private String effecConstituent;
    private String effectConsContent;
    private String effecUnit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecName() {
        return secName;
    }

    public void setSecName(String secName) {
        this.secName = secName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public String getEffecUnit() {
        return effecUnit;
    }

    public void setEffecUnit(String effecUnit) {
        this.effecUnit = effecUnit;
    }
}
