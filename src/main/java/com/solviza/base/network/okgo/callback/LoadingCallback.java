/*
 * Turns on the host activity's full-screen loading state before a request starts and turns it off
 * in onAfter once the request ends.
 */
package com.solviza.base.network.okgo.callback;

import android.app.Activity;

import com.lzy.okgo.request.BaseRequest;
import com.solviza.base.activity.BaseTitleActivity;

/**
 * 传入的类必须是BaseTitleActivity
 */
public abstract class LoadingCallback extends CommonCallback{

	private BaseTitleActivity activity;

	public LoadingCallback(Activity context){
		super(context);
		// The cast throws ClassCastException unless the activity passed in is a BaseTitleActivity.
		activity = (BaseTitleActivity) context;
	}

	@Override
	public void onBefore(BaseRequest request) {
		super.onBefore(request);
		if(activity != null){
			activity.showLoadingFull(true);
		}
	}

	@Override
	public void onAfter(String t, Exception e) {
		super.onAfter(t, e);
		if(activity != null){
			activity.showLoadingFull(false);
		}
	}
}
