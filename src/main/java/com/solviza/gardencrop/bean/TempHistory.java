/*
 * Public-field holder for one day of temperature history, pairing the day's temperature and
 * accumulated temperature with a ten-year average; numbers such as 11.414999 stay as text.
 */
package com.solviza.gardencrop.bean;

public class TempHistory {

    /**
     * year : 2019
     * tempAvgLastTenYear : 11.414999
     * date : 06-06
     * accTemperature : 10
     * temperature : 19.3
     */

    public String year;
    public String tempAvgLastTenYear;
    public String latitude;
    public String longitude;
    public String date;
    public String accTemperature;
    public String temperature;
}
