/*
 * Builds web page addresses on BaseConfig.getBaseWebUrl(), fixed once when the interface is first
 * initialized. Every constant ends with "?", so callers add query parameters as name=value pairs
 * directly after it, without adding another separator.
 */
package com.solviza.gardencrop.config;

public interface WebUrlValue {
    /**
     * With gardencrop.server set to S, this is S + "/h5/", so FARM_DETAIL becomes S +
     * "/h5/farmDetails.html?".
     */
    String WEBURL = BaseConfig.get().getBaseWebUrl();

    String SERVE_CENTER_DETAIL = WEBURL + "serviceCenterDetails.html?";
    String SICKNESS_DETAIL  = WEBURL + "pestwarn.html?";
    String DEMO_GARDEN = WEBURL + "demonstrationGarden.html?";
    String FARM_DETAIL = WEBURL + "farmDetails.html?";
    String RECOMMEND_APP = WEBURL + "recommend.html?";
    String ADD_FARM_ARCHIVE = WEBURL + "addFarmarchives.html?";
    String ADD_FARM_CLIENT = WEBURL + "addFarmarchivesClient.html?";//添加农事记录
    String ADD_TECHNOLOGY = WEBURL + "addCorePromote.html?"; //添加核心技术
    String ADD_FARMING_CALENDAR = WEBURL + "calendarDetails.html?";//农事日历标记
    String FARMING_LOOK= WEBURL + "farmLook.html?";//查看农事记录
    String ONLINE_CONTACT= WEBURL + "onlineContact.html?";//在线联系
    String SERVE_RECORD = WEBURL + "seeServicePlan.html?";//服务记录
    String CHOOSE_CROP = WEBURL + "selectPlantSpecies.html?";//选择作物
}
