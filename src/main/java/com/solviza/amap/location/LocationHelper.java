/*
 * Runs single-shot, high-accuracy location requests through one process-wide AMap client.
 * startLocation stores the listener and lazily creates the client. onLocationChanged records a
 * successful fix in LocationManager before notifying the listener. destroyLocation drops the
 * listener and releases the client, so a later start builds a new one.
 */
package com.solviza.amap.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德单次定位；成功后记下经纬度供 LocationManager 使用
 */
public class LocationHelper implements AMapLocationListener {
    private static LocationHelper instance;
    private final Context context;
    private AMapLocationClient client;
    private LocationCallBackListener listener;

    private LocationHelper(Context context) {
        // The application context is kept so the singleton does not hold an Activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized LocationHelper get(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    /**
     * 开始定位，结果回调给 listener
     */
    public void startLocation(LocationCallBackListener listener) {
        // Only the latest listener is kept: a second start before a result replaces the first,
        // which then gets no callback.
        this.listener = listener;
        if (client == null) {
            client = new AMapLocationClient(context);
            client.setLocationListener(this);
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (loc != null && loc.getErrorCode() == 0) {
            LocationManager.get().setLonLat(loc.getLongitude(), loc.getLatitude());
            if (listener != null) listener.onLocationSuccess(loc);
        } else if (listener != null) {
            listener.onLocationFail();
        }
    }

    /**
     * 停止并释放定位
     */
    public void destroyLocation() {
        listener = null;
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }
}
