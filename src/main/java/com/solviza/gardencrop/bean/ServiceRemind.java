/*
 * One farm's service reminder: the farm id, image and name, and a list of service-content strings.
 * It is the element type of Remind's serviceRemind list. Accessors return and replace fields as
 * stored, so the content list may be null.
 */
package com.solviza.gardencrop.bean;

import java.util.List;

public class ServiceRemind{

    /**
     * farmId : 35
     */

    private int farmId;
    private String farmImg;
    private String farmName;
    /**
     * Held by reference; the getter returns the same list, so changes made through it show up in
     * this object.
     */
    private List<String> serviceContent;

    public List<String> getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(List<String> serviceContent) {
        this.serviceContent = serviceContent;
    }

    public int getFarmId() {
        return farmId;
    }

    public void setFarmId(int farmId) {
        this.farmId = farmId;
    }

    public String getFarmImg() {
        return farmImg;
    }

    public void setFarmImg(String farmImg) {
        this.farmImg = farmImg;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    @Override
    public String toString() {
        return "ServiceRemind{" +
                "farmId=" + farmId +
                ", farmImg='" + farmImg + '\'' +
                ", farmName='" + farmName + '\'' +
                ", serviceContent=" + serviceContent +
                '}';
    }
}
