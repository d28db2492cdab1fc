/*
 * Holds one day's forecast as a mutable bean that is filled through setters and read through
 * getters, with no logic between them. String fields start null, and the int and double fields
 * start at 0 or 0.0. A WeatherVo collects these entries in a list, and its toString embeds each
 * entry's toString.
 */
package com.solviza.gardencrop.bean;

public class WeatherForecastVo {
    private String conditionstext;
    private String conditionscode;
    /**
     * This is an int here but a String in WeatherNowVo, so copying a value between the two types
     * means parsing or formatting it.
     */
    private int wins;
    private String wind;
    /**
     * Unset numeric fields read as 0 or 0.0, so an entry that was never filled cannot be told
     * apart from a real zero reading.
     */
    private double rh;
    private double rain;
    private int probprecip;
    private String week;
    private String ossPath;
    private String dateDis;
    private String datetime;
    /**
     * The setters accept mintem and maxtem in any order; nothing here checks that mintem is not
     * above maxtem.
     */
    private double mintem;
    private double maxtem;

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

    public double getRain() {
        return rain;
    }

    public void setRain(double rain) {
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
        // String fields are wrapped in single quotes and numbers are printed bare, so an unset
        // conditionstext shows as conditionstext='null' while an unset rain shows as rain=0.0.
        return "WeatherForecastVo{" +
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
                ", datetime='" + datetime + '\'' +
                ", mintem=" + mintem +
                ", maxtem=" + maxtem +
                '}';
    }
}
