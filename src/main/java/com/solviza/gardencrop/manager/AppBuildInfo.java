/*
 * Lazily created singleton that arms a view so that five taps within two seconds open a dialog.
 * The dialog shows the package name, the version name and code, and the configured server base
 * url. showAppInfoByManyClick replaces the view's click listener with a tap counter, and
 * showAppInfo builds and shows the message.
 */
package com.solviza.gardencrop.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.solviza.gardencrop.config.BaseConfig;

/**
 * Hidden build information: five quick taps on a view show the version and the server address.
 */
public class AppBuildInfo {

    private static final int CLICK_COUNT = 5;
    private static final long CLICK_WINDOW = 2000;
    private static AppBuildInfo instance;

    public static synchronized AppBuildInfo getInstance() {
        if (instance == null) {
            instance = new AppBuildInfo();
        }
        return instance;
    }

    public void showAppInfoByManyClick(final Context context, View view) {
        // Ring of the last five tap times, created once per armed view so each view counts its own
        // taps; 0 marks an empty slot.
        final long[] hits = new long[CLICK_COUNT];
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shifts older taps left and puts the newest at the end. For example, taps at 100,
                // 500, 900, 1300 and 1700 ms give 1700 - 100 = 1600, which is within 2000, so the
                // dialog opens.
                System.arraycopy(hits, 1, hits, 0, hits.length - 1);
                hits[hits.length - 1] = SystemClock.uptimeMillis();
                // hits[0] > 0 requires five recorded taps. The array is then zeroed, so a sixth
                // tap starts a new count instead of reopening the dialog.
                if (hits[0] > 0 && hits[hits.length - 1] - hits[0] <= CLICK_WINDOW) {
                    for (int i = 0; i < hits.length; i++) hits[i] = 0;
                    showAppInfo(context);
                }
            }
        });
    }

    private void showAppInfo(Context context) {
        String version = "";
        // If the package lookup fails, version stays empty and the dialog is still shown.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName + " (" + info.versionCode + ")";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String message = "包名：" + context.getPackageName()
                + "\n版本：" + version
                + "\n服务器：" + BaseConfig.get().getBaseUrl();
        new AlertDialog.Builder(context)
                .setTitle("应用信息")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
