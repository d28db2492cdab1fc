/*
 * Summary values for a farmer's personal page, with the two counts stored as strings that read
 * back as "0" when unset.
 */
package com.solviza.gardencrop.bean;

import com.google.common.base.Strings;

public class FarmerPersonCenter {
    public String farmerName;               // 农户名称
    public String farmName;                 // 农场名称
    public String avatar;                   // 头像
    public String landNum = "0";            // 地块数量
    public String farmerNum = "0";          // 农户数量

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns "0" when the field is null or empty, so setLandNum("") followed by getLandNum()
     * gives "0" while the field still holds ""; code that reads the public field directly gets no
     * such fallback.
     */
    public String getLandNum() {
        return Strings.isNullOrEmpty(landNum) ? "0" : landNum;
    }

    public void setLandNum(String landNum) {
        this.landNum = landNum;
    }

    /**
     * Uses the same fallback as getLandNum, so a null or empty farmerNum reads as "0".
     */
    public String getFarmerNum() {
        return Strings.isNullOrEmpty(farmerNum) ? "0" : farmerNum;
    }

    public void setFarmerNum(String farmerNum) {
        this.farmerNum = farmerNum;
    }
}
