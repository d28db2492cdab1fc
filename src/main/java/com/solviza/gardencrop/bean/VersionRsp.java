/*
 * Response type for an app-version lookup; it adds nothing to BaseRspObj beyond fixing its type
 * parameter to Version.
 */
package com.solviza.gardencrop.bean;

public class VersionRsp extends BaseRspObj<Version> {
    // {"code":0,"message":"成功","data":{"appId":1,"appName":"x","appCode":"aa","appAndroidVersion":"22","appAndroidUrl":"","appAndroidTime":"2018-08-01","appIosVersion":"","appIosUrl":"1","appIosTime":"2018-08-01","appType":"1","appIntroduction":"aaa"}}
}
