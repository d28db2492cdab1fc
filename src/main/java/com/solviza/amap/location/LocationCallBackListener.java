/*
 * Receives the outcome of one location request from LocationHelper.
 */
package com.solviza.amap.location;

import com.amap.api.location.AMapLocation;

/**
 * 定位结果回调
 */
public interface LocationCallBackListener {
    void onLocationSuccess(AMapLocation loc);

    void onLocationFail();
}
