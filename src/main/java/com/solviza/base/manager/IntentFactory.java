/*
 * Opens a local file in an external viewer app for the given MIME type. It builds the file's URI
 * in the form suited to the Android version.
 */
package com.solviza.base.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.solviza.base.R;

import java.io.File;

/**
 * description:This page is used to Start intent。
 */

public class IntentFactory{
    public static String TYPE = "application/vnd.android.package-archive";
    public static String TYPE_VIDEO = "video/*";
    public static String TYPE_IMAGE = "image/*";

    /**
     * Description ：播放视频
     *
     */
    public static void openVideoByPath(Context context, String strPath) {
        openViewByPath(context,strPath,TYPE_VIDEO);
    }
    /**
     * Description ：查看图片
     */
    public static void openImageByPath(Context context, String strPath) {
        openViewByPath(context,strPath,TYPE_IMAGE);
    }
    /**
     * Description ：浏览本地资源
     */
    public static void openViewByPath(Context context, String strPath,String setType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        File file = new File(strPath);
        // From API 24 a file URI can't be handed to other apps, so a FileProvider content URI is
        // built with the authority from R.string.authorities, and read permission is granted to
        // the receiver.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, context.getString(R.string.authorities),
                    file);
            intent.setDataAndType(contentUri, setType);
        } else {
            intent.setDataAndType(Uri.fromFile(file), setType);
            // setFlags replaces any earlier flags rather than adding to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
