/*
 * A row bean for a farm list. It carries id, name, progress, crops, a location split into
 * province, city and district, and an image. Every scalar value is a string, including progress,
 * so any number must be parsed by the caller.
 */
package com.solviza.gardencrop.bean;

import java.util.List;

/**
 * A farm row of the archive lists (demo gardens, client farms).
 */
public class FarmList {
    private String id;
    private String name;
    private String progress;
    /**
     * Stays null until it is set, so callers check for null before iterating.
     */
    private List<Crop> crops;
    /**
     * The address parts are kept separately; a display string has to join them.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Kept as received; no address completion happens here.
     */
    private String farmImg;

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

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public List<Crop> getCrops() {
        return crops;
    }

    public void setCrops(List<Crop> crops) {
        this.crops = crops;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getFarmImg() {
        return farmImg;
    }

    public void setFarmImg(String farmImg) {
        this.farmImg = farmImg;
    }
}
