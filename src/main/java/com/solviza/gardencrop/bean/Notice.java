/*
 * Groups three lists of CashNotice: weather warnings, pest warnings and expert advice. Each getter
 * returns the list its setter stored, or null if none was set. toString prints all three through
 * the lists' own toString.
 */
package com.solviza.gardencrop.bean;

import java.util.List;

public class Notice {

    /**
     * No field is initialised, so callers must check each list for null before iterating.
     */
    private List<CashNotice> weatherWarns;
    private List<CashNotice> pestWarns;
    private List<CashNotice> expertAdvices;

    public List<CashNotice> getWeatherWarns() {
        return weatherWarns;
    }

    public void setWeatherWarns(List<CashNotice> weatherWarns) {
        this.weatherWarns = weatherWarns;
    }

    public List<CashNotice> getPestWarns() {
        return pestWarns;
    }

    public void setPestWarns(List<CashNotice> pestWarns) {
        this.pestWarns = pestWarns;
    }

    public List<CashNotice> getExpertAdvices() {
        return expertAdvices;
    }

    public void setExpertAdvices(List<CashNotice> expertAdvices) {
        this.expertAdvices = expertAdvices;
    }

    @Override
    public String toString() {
        return "Notice{" +
                "weatherWarns=" + weatherWarns +
                ", pestWarns=" + pestWarns +
                ", expertAdvices=" + expertAdvices +
                '}';
    }
}
