// Stand-in for the version-check library v2 (not served by any registry): excuteMission shows a dialog with the
// UIData title and content; on confirm the package url is downloaded by the system DownloadManager into the app's
// external Download folder. With a ForceUpdateListener the dialog cannot be dismissed and declining calls it.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;

public class DownloadBuilder {

    private static final String TAG = "VersionChecker";

    private final UIData uiData;
    private boolean forceRedownload;
    private boolean showDownloadingDialog = true;
    private boolean showNotification = true;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    /** No downloading dialog is offered by this stand-in; progress shows in the system notification. */
    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public void excuteMission(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showDialog(context);
            }
        });
    }

    private void showDialog(final Context context) {
        // This stub shows nothing unless it is given a live Activity, while the library opens its
        // own dialog activity and so accepts any Context.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            Log.w(TAG, "no live activity to show the update dialog");
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        download(context.getApplicationContext());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (forceUpdateListener != null) {
                            forceUpdateListener.onShouldForceUpdate();
                        }
                    }
                })
                .create();
        dialog.setCancelable(forceUpdateListener == null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void download(Context context) {
        String url = uiData.getDownloadUrl();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (url == null || manager == null) {
            Log.w(TAG, "nothing to download: " + url);
            return;
        }
        Uri uri = Uri.parse(url);
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "update.apk";
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File target = dir == null ? null : new File(dir, name);
        if (target != null && target.exists()) {
            if (!forceRedownload) {
                Log.i(TAG, "already downloaded: " + target);
                return;
            }
            target.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(uiData.getTitle())
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(showNotification
                        ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : DownloadManager.Request.VISIBILITY_VISIBLE);
        if (target != null) {
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
        }
        manager.enqueue(request);
    }
}
