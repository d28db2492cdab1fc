/*
 * Request body for adding a farm report. It carries an address, a crop, a happen time, a
 * description, an optional agricultural id and a list of uploaded media. All of these are filled
 * through setters before the object is serialized.
 */
package com.solviza.gardencrop.bean;

import com.solviza.media.Phoenix.MediaBean;

import java.util.List;

/**
 * Body of ADD_FARM_REPORT, sent as JSON. agriculturalId and displays stay null (left out) when unset.
 */
public class ReportParam {

    private String address;
    private String crop;
    /**
     * Kept as a string with no date format enforced here, so the caller must supply the form the
     * server expects.
     */
    private String happenTime;
    private String description;
    private String agriculturalId;
    private List<MediaBean> displays;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAgriculturalId() {
        return agriculturalId;
    }

    public void setAgriculturalId(String agriculturalId) {
        this.agriculturalId = agriculturalId;
    }

    public List<MediaBean> getDisplays() {
        return displays;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show up in the
     * body.
     */
    public void setDisplays(List<MediaBean> displays) {
        this.displays = displays;
    }
}
