package com.solviza.gardencrop.bean;

/**
 * Place name shown on the home weather head.
 */
public class HomePlace {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
