package com.solviza.gardencrop.manager;

import android.app.Activity;
import android.content.Intent;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.config.WebUrlValue;

/**
 * Share of the app's recommendation page. Stand-in for the share SDK board: the system share
 * chooser with the app name and the page link.
 */
public class UMengManager {

    public static void openShareAction(Activity activity) {
        if (activity == null) {
            return;
        }
        String appName = activity.getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, appName + " " + WebUrlValue.RECOMMEND_APP);
        try {
            activity.startActivity(Intent.createChooser(intent, "分享"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
