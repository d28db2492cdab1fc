/*
 * Holds the current conditions as a mutable bean whose fields are all Strings, numeric-looking
 * ones included, with no parsing or validation. The fields are public and also have plain getters
 * and setters, so a direct write and a setter call have the same effect. A WeatherVo pairs one
 * instance with a list of forecast entries.
 */
package com.solviza.gardencrop.bean;

public class WeatherNowVo {
    /**
     * Because the fields are public, code can write them without the setters; the setters add no
     * checks, so both paths leave the same state.
     */
    public String datetime;
    public String type;
    public String conditionstext;
    public String conditionscode;
    public String ossPath;
    public String rh;
    public String rain;
    public String wins;
    /**
     * Any string is accepted, including "", null or non-numeric text, so callers that do
     * arithmetic must parse the value and handle failures themselves.
     */
    public String temp;//气温
    public String temp0;//体感温度
    /**
     * Nothing in this class derives temp0Rate from temp0 or proRainRate from proRain; each is
     * stored exactly as set.
     */
    public String temp0Rate;
    public String proRain;//1小时降雨量
    public String proRainRate;

    /**
     * Leaves every field null until it is set.
     */
    public WeatherNowVo() {
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getOssPath() {
        return ossPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public String getRh() {
        return rh;
    }

    public void setRh(String rh) {
        this.rh = rh;
    }

    public String getRain() {
        return rain;
    }

    public void setRain(String rain) {
        this.rain = rain;
    }

    public String getWins() {
        return wins;
    }

    public void setWins(String wins) {
        this.wins = wins;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getTemp0() {
        return temp0;
    }

    public void setTemp0(String temp0) {
        this.temp0 = temp0;
    }

    public String getTemp0Rate() {
        return temp0Rate;
    }

    public void setTemp0Rate(String temp0Rate) {
        this.temp0Rate = temp0Rate;
    }

    public String getProRain() {
        return proRain;
    }

    public void setProRain(String proRain) {
        this.proRain = proRain;
    }

    public String getProRainRate() {
        return proRainRate;
    }

    public void setProRainRate(String proRainRate) {
        this.proRainRate = proRainRate;
    }

    @Override
    public String toString() {
        // Every field is a String, so each is single-quoted; an unset temp prints as temp='null'.
        return "WeatherNowVo{" +
                "datetime='" + datetime + '\'' +
                ", type='" + type + '\'' +
                ", conditionstext='" + conditionstext + '\'' +
                ", conditionscode='" + conditionscode + '\'' +
                ", ossPath='" + ossPath + '\'' +
                ", rh='" + rh + '\'' +
                ", rain='" + rain + '\'' +
                ", wins='" + wins + '\'' +
                ", temp='" + temp + '\'' +
                ", temp0='" + temp0 + '\'' +
                ", temp0Rate='" + temp0Rate + '\'' +
                ", proRain='" + proRain + '\'' +
                ", proRainRate='" + proRainRate + '\'' +
                '}';
    }
}
