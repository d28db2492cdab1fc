// Stand-in for the AMap location SDK: answers with the device's last known position from the
// platform LocationManager (city taken from the shipped place list), or an error code when
// there is none (12: no permission, 4: no fix). Results arrive on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * The stored option is never read, so each call posts exactly one result, unlike the SDK,
     * which keeps sending fixes at its interval until stopped unless onceLocation is set.
     */
    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) listener.onLocationChanged(locate());
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation result = new AMapLocation("lbs");
        Location best = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                for (String provider : lm.getProviders(true)) {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                }
            }
        } catch (SecurityException e) {
            result.setErrorCode(12);
            result.setErrorInfo("缺少定位权限");
            return result;
        }
        if (best == null) {
            result.setErrorCode(4);
            result.setErrorInfo("没有可用的定位结果");
            return result;
        }
        result.set(best);
        result.setCity(Places.nearest(best.getLatitude(), best.getLongitude()).city);
        return result;
    }
}
