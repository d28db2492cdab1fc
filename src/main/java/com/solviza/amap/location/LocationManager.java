/*
 * Shared holder of the last successful fix, which only LocationHelper sets from this package.
 * getLonLat falls back to system providers and then to fixed defaults, and neither fallback is
 * stored.
 */
package com.solviza.amap.location;

import android.content.Context;
import android.location.Location;

/**
 * 当前经纬度：最近一次定位成功的位置，没有时取系统最后已知位置，再没有时用默认位置
 */
public class LocationManager {
    private static final double DEFAULT_LON = 116.4163;
    private static final double DEFAULT_LAT = 39.9288;
    private static final LocationManager instance = new LocationManager();
    private double[] lonLat;

    public static LocationManager get() {
        return instance;
    }

    void setLonLat(double lon, double lat) {
        lonLat = new double[]{lon, lat};
    }

    /**
     * @return {经度, 纬度}
     */
    public double[] getLonLat(Context context) {
        if (lonLat != null) {
            // A copy is returned so callers cannot change the stored pair.
            return lonLat.clone();
        }
        if (context != null) {
            // Without location permission getLastKnownLocation throws SecurityException, and the
            // call then falls through to the default.
            try {
                android.location.LocationManager lm = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (lm != null) {
                    for (String provider : lm.getProviders(true)) {
                        Location l = lm.getLastKnownLocation(provider);
                        if (l != null) {
                            return new double[]{l.getLongitude(), l.getLatitude()};
                        }
                    }
                }
            } catch (SecurityException ignored) {
            }
        }
        return new double[]{DEFAULT_LON, DEFAULT_LAT};
    }
}
