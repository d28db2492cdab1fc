/*
 * Checks by package name whether the Gaode or Baidu map app is installed, and opens a driving
 * route to a destination either in one of those apps through its URI scheme or in a web page. Each
 * launcher builds a URI string that encodes only the name and passes it to one start helper. That
 * helper pins the target package when one is given and turns launch failures into a short toast.
 */
package com.solviza.amap.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.common.utils.ToastUtil;

/**
 * 已安装的地图应用检测，及带终点打开导航
 */
public class MapKindUtil {
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    public static boolean isGaodeMapExist(Context context) {
        return isInstalled(context, GAODE_PACKAGE);
    }

    public static boolean isBaiduMapExist(Context context) {
        return isInstalled(context, BAIDU_PACKAGE);
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which gives
            // the not-installed answer.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度地图导航到(百度坐标)
     */
    public static void goBaiduMapWithPoi(Context context, String lat, String lon, String name, String x) {
        // Coordinates go in verbatim and only the name is encoded, so characters like | or & in a
        // name cannot break the query.
        start(context, "baidumap://map/direction?destination=latlng:" + lat + "," + lon + "|name:" + encode(name)
                + "&coord_type=bd09ll&mode=driving", BAIDU_PACKAGE);
    }

    /**
     * 高德地图导航到(高德坐标)，dev 0 表示不偏移
     */
    public static void goGaodeMapWithPoi(Context context, String lat, String lon, String name, String dev) {
        start(context, "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lon + "&dname=" + encode(name)
                + "&dev=" + dev + "&t=0", GAODE_PACKAGE);
    }

    /**
     * 腾讯网页地图驾车导航到，policy 为路线策略
     */
    public static void goTencentWebMapWithPoi(Context context, String lat, String lon, String name, String policy) {
        start(context, "https://apis.map.qq.com/uri/v1/routeplan?type=drive&to=" + encode(name)
                + "&tocoord=" + lat + "," + lon + "&policy=" + policy, null);
    }

    private static String encode(String s) {
        // A null name becomes an empty parameter rather than the text "null".
        return s == null ? "" : Uri.encode(s);
    }

    private static void start(Context context, String uri, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (pkg != null) intent.setPackage(pkg);
        // A non-Activity context needs NEW_TASK to start an activity at all.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // Catching RuntimeException also covers ActivityNotFoundException when no app handles
            // the URI.
            ToastUtil.showShort(context, "无法打开地图");
        }
    }
}
