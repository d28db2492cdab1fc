/*
 * Reads pixel sizes from an Activity's default display, and the status bar height from the
 * platform dimension resource.
 */
package com.common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtil {

    public static int getWidthPx(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getHeightPx(Activity activity) {
        return metrics(activity).heightPixels;
    }

    /**
     * Height of the status bar, 0 when the system does not define one.
     */
    public static int getStatusHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics on the default display reports the area available to apps, which can leave
        // out system decorations such as the navigation bar.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
