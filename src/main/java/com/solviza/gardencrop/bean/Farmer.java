/*
 * Plain record of a farmer profile and farm location, held entirely in public String fields with
 * no accessors, so any code can read or overwrite them directly.
 */
package com.solviza.gardencrop.bean;

import com.solviza.base.bean.BaseBean;

public class Farmer extends BaseBean {

    public String id;
    public String mobile;
    public String roleId;
    public String regionCode;
    public String name;
    public String farmImg;
    public String selfIntroduce;
    public String farmName;
    public String farmType;
    public String province;
    public String city;
    public String district;
    public String address;
    /**
     * Longitude and latitude are stored as text, so any numeric use has to parse them first.
     */
    public String lon;
    public String lat;
    public String createTime;
    public String status;
    public String jobDuty;

}
