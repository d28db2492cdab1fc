/*
 * Converts coordinates between map systems with a closed-form formula.
 */
package com.solviza.amap.util;

/**
 * 坐标转换
 */
public class CoordinateUtil {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 高德(GCJ-02)坐标转百度(BD-09)坐标
     *
     * @return {纬度, 经度}
     */
    public static double[] gaoDeToBaidu(double lat, double lon) {
        // Example: lat 0 and lon 0 give z 0 and theta 0.000003, so the result is {0.006, 0.0065}.
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
