/*
 * Groups one farm's id, name and image with its list of Scheme rows.
 */
package com.solviza.gardencrop.bean;

import java.util.List;

/**
 * A farm with its reminded (or to-be-checked) scheme rows, shown on the home cards.
 */
public class FarmingRemind {

    /**
     * Unlike the other ids in this document, this one is an int, so a missing value reads as 0
     * rather than null.
     */
    private int id;
    private String name;
    private String farmImg;
    private List<Scheme> schemes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFarmImg() {
        return farmImg;
    }

    public void setFarmImg(String farmImg) {
        this.farmImg = farmImg;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    @Override
    public String toString() {
        // schemes is printed through the list's toString, which calls toString on each Scheme.
        return "FarmingRemind{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", farmImg='" + farmImg + '\'' +
                ", schemes=" + schemes +
                '}';
    }
}
