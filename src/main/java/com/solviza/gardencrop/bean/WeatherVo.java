/*
 * Pairs one current-conditions record with a list of forecast entries; both start null, and
 * toString prints the list through each entry's toString.
 */
package com.solviza.gardencrop.bean;

import java.util.List;

public class WeatherVo {

    private WeatherNowVo weatherNowVo;

    private List<WeatherForecastVo> weatherForecastVoList;

    public WeatherNowVo getWeatherNowVo() {
        return weatherNowVo;
    }

    public void setWeatherNowVo(WeatherNowVo weatherNowVo) {
        this.weatherNowVo = weatherNowVo;
    }

    public List<WeatherForecastVo> getWeatherForecastVoList() {
        return weatherForecastVoList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object.
     */
    public void setWeatherForecastVoList(List<WeatherForecastVo> weatherForecastVoList) {
        this.weatherForecastVoList = weatherForecastVoList;
    }

    @Override
    public String toString() {
        return "WeatherVo{" +
                "weatherNowVo=" + weatherNowVo +
                ", weatherForecastVoList=" + weatherForecastVoList +
                '}';
    }
}
