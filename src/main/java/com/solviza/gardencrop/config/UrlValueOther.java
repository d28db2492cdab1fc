/*
 * Builds addresses from BaseConfig.getBaseUrlOther() in the same way as UrlValue, fixing them once
 * when the interface is first initialized. With gardencrop.server set to S, the base is S + "/m/",
 * so TEMP_HISTORY becomes S + "/m/notice/weather/history/queryHistoryAcctempVos".
 */
package com.solviza.gardencrop.config;

public interface UrlValueOther {

    String URL = BaseConfig.get().getBaseUrlOther();

    String WEATHER_STATION_CHART = URL + "baiducloud/web/eChart";

    //气象站修改温度，湿度，气压筛选
    String WEATHER_STATION_CHART_FILTER = URL + "baiducloud/web/weaterCustom";

    String WEATHER_DEFING = URL + "notice/web/orderWeatherQuery";

    String WEATHER_STATION_DETAIL = URL + "baiducloud/weather/findWeatherStationInfoById";

    String WEATHER_STATION_PHOTO = URL + "baiducloud/weather/findHistoryPictures";

    String TEMP_HISTORY = URL + "notice/weather/history/queryHistoryAcctempVos";

    String RAIN_HISTORY = URL + "notice/weather/history/queryHistoryRainVos";
}
