/*
 * Serializable personal-page summary for a mapper: a user name, an avatar address, and nested
 * ServiceCentraInfo and ServiceFarm objects. Each is set and read through pass-through accessors
 * with no defaults. toString prints the nested objects through their own toString, and prints null
 * for either one that is unset.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

public class MapperPersonCenter implements Serializable {
    /**
     * Fixed serialization version id; serializing this bean also serializes the nested objects
     * when they are set, so their types must be serializable for writeObject to succeed.
     */
    private static final long serialVersionUID = 8864138936174243378L;
    private String userName;            // 名称
    private String headImg;             // 头像
    private ServiceCentraInfo serviceCentra;    // 服务中心
    private ServiceFarm serviceFarm;    // 服务农场

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public ServiceCentraInfo getServiceCentra() {
        return serviceCentra;
    }

    public void setServiceCentra(ServiceCentraInfo serviceCentra) {
        this.serviceCentra = serviceCentra;
    }

    public ServiceFarm getServiceFarm() {
        return serviceFarm;
    }

    public void setServiceFarm(ServiceFarm serviceFarm) {
        this.serviceFarm = serviceFarm;
    }

    @Override
    public String toString() {
        return "MapperPersonCenter{" +
                "userName='" + userName + '\'' +
                ", headImg='" + headImg + '\'' +
                ", serviceCentra=" + serviceCentra +
                ", serviceFarm=" + serviceFarm +
                '}';
    }
}
