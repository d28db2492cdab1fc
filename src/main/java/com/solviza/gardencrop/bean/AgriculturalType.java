/*
 * A plain id-and-name holder for an agricultural type. No constructor is declared, so both fields
 * stay null until the setters or a deserializer fill them.
 */
package com.solviza.gardencrop.bean;

/**
 * Agricultural-condition type picked for a farm report.
 */
public class AgriculturalType {

    private String id;
    private String agriculturalName;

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
}
