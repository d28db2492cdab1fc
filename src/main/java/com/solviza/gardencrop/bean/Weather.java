/*
 * Holds one day's forecast: condition text and code, wind level and direction, humidity, rain and
 * precipitation probability, weekday, date, and minimum and maximum temperatures. Fields are
 * public and also wrapped by pass-through accessors, so both styles of access reach the same
 * state. Numeric fields are int or double, so a missing number reads as 0, not null. isSuitable
 * and dateString are Object and take whatever value is assigned. temp has no accessor and is not
 * printed by toString.
 */
package com.solviza.gardencrop.bean;

/**
 * 天气
 * Public Weather class
 * {
 * conditionstext = 晴
 * conditionscode = 00
 * wins = 2
 * wind = 北风
 * rh = 15.24
 * rain = 9
 * probprecip = 1
 * week = 星期二
 * ossPath = null
 * dateDis = 2
 * isSuitable = null
 * dateString = null
 * datetime = 2019-05-01
 * mintem = 22.1
 * maxtem = 16.9
 * }
 */
public class Weather {

    /**
     * conditionstext : 晴
     * conditionscode : 00
     * wins : 2
     * wind : 北风
     * rh : 15.24
     * rain : 9
     * probprecip : 1
     * week : 星期二
     * ossPath : null
     * dateDis : 2
     * isSuitable : null
     * dateString : null
     * datetime : 2019-05-01
     * mintem : 22.1
     * maxtem : 16.9
     */
    public String conditionstext;
    public String conditionscode;
    /**
     * wins holds a number (2 in the sample) while wind holds the direction as text.
     */
    public int wins;
    public String wind;
    public double rh;
    public int rain;
    public int probprecip;
    public String week;
    public String ossPath;
    /**
     * A String even though the sample value is numeric, so callers must parse it before using it
     * as a number.
     */
    public String dateDis;
    public Object isSuitable;
    public Object dateString;
    public String datetime;
    /**
     * Nothing here requires mintem to be at most maxtem; the sample has mintem 22.1 and maxtem
     * 16.9.
     */
    public double mintem;
    public double maxtem;
    /**
     * Reached only through direct field access.
     */
    public String temp;

    public String getConditionstext() {
        return conditionstext;
    }

    public void setConditionstext(String conditionstext) {
        this.conditionstext = conditionstext;
    }

    public String getConditionscode() {
        return conditionscode;
    }

    public void setConditionscode(String conditionscode) {
        this.conditionscode = conditionscode;
    }

    public int getWins() {
        return wins;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public double getRh() {
        return rh;
    }

    public void setRh(double rh) {
        this.rh = rh;
    }

    public int getRain() {
        return rain;
    }

    public void setRain(int rain) {
        this.rain = rain;
    }

    public int getProbprecip() {
        return probprecip;
    }

    public void setProbprecip(int probprecip) {
        this.probprecip = probprecip;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getOssPath() {
        return ossPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public String getDateDis() {
        return dateDis;
    }

    public void setDateDis(String dateDis) {
        this.dateDis = dateDis;
    }

    public Object getIsSuitable() {
        return isSuitable;
    }

    public void setIsSuitable(Object isSuitable) {
        this.isSuitable = isSuitable;
    }

    public Object getDateString() {
        return dateString;
    }

    public void setDateString(Object dateString) {
        this.dateString = dateString;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public double getMintem() {
        return mintem;
    }

    public void setMintem(double mintem) {
        this.mintem = mintem;
    }

    public double getMaxtem() {
        return maxtem;
    }

    public void setMaxtem(double maxtem) {
        this.maxtem = maxtem;
    }

    @Override
    public String toString() {
        // Leaves out temp, so two instances that differ only in temp print the same.
        return "Weather{" +
                "conditionstext='" + conditionstext + '\'' +
                ", conditionscode='" + conditionscode + '\'' +
                ", wins=" + wins +
                ", wind='" + wind + '\'' +
                ", rh=" + rh +
                ", rain=" + rain +
                ", probprecip=" + probprecip +
                ", week='" + week + '\'' +
                ", ossPath='" + ossPath + '\'' +
                ", dateDis='" + dateDis + '\'' +
                ", isSuitable=" + isSuitable +
                ", dateString=" + dateString +
                ", datetime='" + datetime + '\'' +
                ", mintem=" + mintem +
                ", maxtem=" + maxtem +
                '}';
    }
}
