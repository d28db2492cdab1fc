/*
 * Serializable record of a mapper's profile, company and service-centre links in public String
 * fields, plus a checked flag.
 */
package com.solviza.gardencrop.bean;

import com.solviza.base.bean.BaseBean;

import java.io.Serializable;

public class Mapper extends BaseBean implements Serializable {
    /**
     * Starts false and has no accessor; callers change it by writing the public field directly.
     */
    public boolean checked = false;

    public String id;
    public String mapperName;           // 地图师姓名
    public String mapperEmail;          // 邮箱
    public String mobile;               // 手机号
    public String headImg;              // 头像地址
    public String selfIntroduce;        // 自我简介
    public String companyId;            // 企业id
    public String companyName;          // 企业名称
    public String serviceName;          // 所属服务中心
    public String serviceCentraId;      // 所属服务中心
    public String mapperCode;           // 地图师cpde
    public String userIdentityId;       // 用户id
}
