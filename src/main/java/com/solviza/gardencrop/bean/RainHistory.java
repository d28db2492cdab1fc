/*
 * Public-field holder for one day of rainfall history, pairing the day's rain and accumulated rain
 * with a ten-year average; all values, coordinates included, are strings.
 */
package com.solviza.gardencrop.bean;

public class RainHistory {

    /**
     * year : 2019
     * rainAvgLastTenYear : 68.95
     * date : 06-06
     * accRain : 0
     * rain : 0
     */

    public String year;
    public String rainAvgLastTenYear;
    public String latitude;
    public String longitude;
    public String date;
    public String accRain;
    public String rain;
}
