package com.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands URLs to other apps.
 */
public class IntentUtil {

    /**
     * Opens url in the system browser.
     */
    public static void openBrowser(Context context, String url) {
        start(context, Intent.ACTION_VIEW, url);
    }

    /**
     * Opens the dialer for a "tel:" url (the number is only filled in, not called).
     */
    public static void openCallViewByUrl(Context context, String url) {
        start(context, Intent.ACTION_DIAL, url);
    }

    private static void start(Context context, String action, String url) {
        Intent intent = new Intent(action, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
