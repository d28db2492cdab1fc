/*
 * Pairs a label shown to the user with the value sent for it. Both are given together to the only
 * constructor and can be changed later with the setters.
 */
package com.solviza.gardencrop.bean;

/**
 * A completion-state chip: shown name and sent value.
 */
public class CompleteModel {
    private String name;
    private String value;

    public CompleteModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
