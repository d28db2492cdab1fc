/*
 * Lazily creates one loading dialog for its injected root context and reuses it across show and
 * dismiss calls.
 */
package com.ixvimex.basis.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.solviza.base.manager.DialogFactory;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Loading dialog bean for the Rx requests. Without an Activity context it shows nothing.
 */
@EBean
public class DialogProgress implements IProgress {

    @RootContext
    Context context;

    private Dialog dialog;

    @Override
    public void show() {
        // A finishing Activity is skipped as well, since showing a dialog on it can throw a window
        // token error.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = DialogFactory.createLoadingDialog(context, "");
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // Dismissal is guarded because it can throw once the owning window is gone.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
