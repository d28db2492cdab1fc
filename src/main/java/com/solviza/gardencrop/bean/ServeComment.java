/*
 * Holds one service evaluation: who served whom, farm details, comment time and text, and three
 * float scores for effect, ability and attitude; all fields are public and read directly.
 */
package com.solviza.gardencrop.bean;

import com.solviza.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 服务评价对象
 */
public class ServeComment extends BaseBean implements Serializable {
    public String id;
    public String serviceId;
    public String serviceWorkerId;
    public String serviceWorkerName;
    public String userId;
    public String userName;
    public String farmImg;
    public String farmName;
    public String commentTime;
    public String commentContent;
    public float serviceEffect;
    public float professionalAbility;
    public float serviceAttitude;

}
