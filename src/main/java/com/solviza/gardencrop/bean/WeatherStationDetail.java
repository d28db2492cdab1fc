/*
 * Groups one set of station readings, held as public String fields, with the station and its
 * pictures; most readings start as "", but soilMoisture, solarRadiation, ta_ and both references
 * start null.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;
import java.util.List;

public class WeatherStationDetail implements Serializable {

    public String date="";
    public String humidity="";
    public String illuminance="";
    public String rainfall="";
    public String soilMoisture;
    public String soilTemperature="";
    public String solarRadiation;
    public String ta_;
    public String week="";
    public String windDirection="";
    public String windSpeed="";
    public WeatherStation weatherStation;
    public List<WeatherStationPic> weatherStationPic;


}
