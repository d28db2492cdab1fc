/*
 * Builds a loading dialog: a square, centered window showing a message and sized from the calling
 * activity's screen. It can't be dismissed by touching outside. The two-argument form makes it
 * cancelable with the back key.
 */
package com.solviza.base.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.utils.ScreenUtil;
import com.solviza.base.R;

/**
 * description:This page is used to create dialog。
 *
 */

public class DialogFactory {

    @SuppressLint("InflateParams")
    public static Dialog createLoadingDialog(Context context, String msg) {
        return createLoadingDialog(context, msg, true);
    }

    /**
     * Description ： get loading dialog
     */
    @SuppressLint("InflateParams")
    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout view_dialog_loading = (RelativeLayout) inflater.inflate(R.layout.loading_dialog, null);
        TextView tv_loading = (TextView) view_dialog_loading.findViewById(R.id.tv_loading);
        Dialog loadingDialog = new Dialog(context, R.style.dialog);
        loadingDialog.setContentView(view_dialog_loading);
        loadingDialog.setCanceledOnTouchOutside(false);   //不可以外点
        loadingDialog.setCancelable(cancelable);   //是否可返回取消
        WindowManager.LayoutParams p = loadingDialog.getWindow().getAttributes();
        // context must be an Activity, since it is cast here; any other Context type throws
        // ClassCastException. Only SCREEN_ORIENTATION_LANDSCAPE counts as landscape; any other
        // requested orientation uses the screen width.
        if (((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//横
            p.height = (int) (ScreenUtil.getHeightPx((Activity) context) * 0.5);
        } else {   //竖
            p.height =  (int) (ScreenUtil.getWidthPx((Activity) context)*0.5);
        }
        // Width copies height, so the dialog is square; on a 1080 px wide portrait screen both
        // become 540 px.
        p.width = p.height;
        Window window = loadingDialog.getWindow();
        window.setAttributes(p);
        window.setGravity(Gravity.CENTER);
        // A null or empty msg falls back to the loading string resource.
        if (!TextUtils.isEmpty(msg)) {
            tv_loading.setText(msg);
        } else {
            tv_loading.setText(context.getString(R.string.loading));
        }
        return loadingDialog;
    }
}
