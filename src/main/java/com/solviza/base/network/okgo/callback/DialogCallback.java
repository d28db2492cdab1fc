/*
 * Wraps a request's lifecycle in a loading dialog. After the base handling, onBefore creates and
 * shows a new dialog for each request, and onAfter dismisses and drops it. The int constructor
 * resolves the message from resources before delegating.
 */
package com.solviza.base.network.okgo.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.lzy.okgo.request.BaseRequest;
import com.solviza.base.manager.DialogFactory;

/**
 * CommonCallback that shows a loading dialog from onBefore until onAfter. The dialog needs an
 * Activity context; with any other context the request runs without it.
 */
public abstract class DialogCallback extends CommonCallback {

	private Context context;
	private String msg;
	private Dialog dialog;

	public DialogCallback(Context context) {
		this(context, "");
	}

	public DialogCallback(Context context, int msgResId) {
		this(context, context.getString(msgResId));
	}

	public DialogCallback(Context context, String msg) {
		super(context);
		this.context = context;
		this.msg = msg;
	}

	@Override
	public void onBefore(BaseRequest request) {
		super.onBefore(request);
		// A finishing Activity is skipped because showing on it can throw. A creation failure
		// leaves dialog null, so onAfter then does nothing.
		if (context instanceof Activity && !((Activity) context).isFinishing()) {
			try {
				dialog = DialogFactory.createLoadingDialog(context, msg);
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
				dialog = null;
			}
		}
	}

	@Override
	public void onAfter(String t, Exception e) {
		super.onAfter(t, e);
		if (dialog != null) {
			try {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			dialog = null;
		}
	}
}
