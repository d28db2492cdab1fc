/*
 * LinearLayout base that inflates the layout from getViewId into itself during construction, then
 * calls init so subclasses can look up their child views.
 */
package com.solviza.base.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public abstract class ViewBase extends LinearLayout {
	public ViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ViewBase(Context context) {
		super(context);
		initView();
	}

	/**
	 * This runs inside the superclass constructor, so a subclass's field initializers have not yet
	 * run when init is called.
	 */
	void initView() {
		LayoutInflater.from(getContext()).inflate(getViewId(), this);
		init();
	}

	public abstract int getViewId();

	public abstract void init();

	public Activity getActivity() {
		return (Activity) getContext();
	}
}
