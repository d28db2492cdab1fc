/*
 * Holds the signed-in user's profile: ids, an account flag, identity and role types, mobile,
 * token, name, avatar, and nested service-centre and farm objects. The fields are public and
 * declared after the accessors, so they can be read either directly or through getters and
 * setters, which add no checks. checkStatus has no accessor and is left out of toString.
 */
package com.solviza.gardencrop.bean;

import com.solviza.base.bean.BaseBean;

import java.io.Serializable;

public class User extends BaseBean implements Serializable {

    public int getUserIdentityId() {
        return userIdentityId;
    }

    public void setUserIdentityId(int userIdentityId) {
        this.userIdentityId = userIdentityId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The is- prefix on a boolean getter makes JavaBeans-style tools see the property as
     * hasAccount.
     */
    public boolean isHasAccount() {
        return hasAccount;
    }

    public void setHasAccount(boolean hasAccount) {
        this.hasAccount = hasAccount;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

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

    public Farm getFarm() {
        return farm;
    }

    public void setFarm(Farm farm) {
        this.farm = farm;
    }

    @Override
    public String toString() {
        return "User{" +
                "userIdentityId=" + userIdentityId +
                ", userId=" + userId +
                ", hasAccount=" + hasAccount +
                ", identityType='" + identityType + '\'' +
                ", roleType='" + roleType + '\'' +
                ", mobile='" + mobile + '\'' +
                ", token='" + token + '\'' +
                ", userName='" + userName + '\'' +
                ", headImg='" + headImg + '\'' +
                ", serviceCentra=" + serviceCentra +
                ", farm=" + farm +
                '}';
    }

    /**
     * Public, so direct assignment skips the setters; the result is the same because the setters
     * only assign.
     */
    public int userIdentityId;
    public int userId;
    public boolean hasAccount;
    public String identityType;
    public String roleType;
    public String mobile;
    public String token;
    public String userName;
    public String headImg;
    public ServiceCentraInfo serviceCentra;
    public Farm farm;
    /**
     * Reached only through direct field access, and not printed by toString.
     */
    public String checkStatus;
}
