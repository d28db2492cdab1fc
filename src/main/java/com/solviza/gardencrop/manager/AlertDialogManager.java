/*
 * Static helper that shows a two-button delete confirmation on the given activity and forwards the
 * confirm click to a no-argument listener.
 */
package com.solviza.gardencrop.manager;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.peldevio.OnClickListener;

/**
 * Confirmation dialogs.
 */
public class AlertDialogManager {

    /**
     * Asks to confirm a deletion; listener runs only on confirm.
     */
    public static void showAlert(Activity activity, final OnClickListener listener) {
        // A null or finishing activity cannot host a dialog, so nothing is shown and the listener
        // never runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("确定删除吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null listener is allowed; the confirm button then just closes the
                        // dialog.
                        if (listener != null) {
                            listener.onClick();
                        }
                    }
                })
                .show();
    }
}
