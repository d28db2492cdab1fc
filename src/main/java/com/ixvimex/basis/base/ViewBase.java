package com.ixvimex.basis.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * Compound view: inflates getViewId() into itself when created and calls init() from
 * onFinishInflate, i.e. after AndroidAnnotations has injected the @ViewById fields of an
 * @EViewGroup subclass.
 */
public abstract class ViewBase extends LinearLayout {

	public ViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(getContext()).inflate(getViewId(), this);
	}

	public ViewBase(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(getViewId(), this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}

	public abstract int getViewId();

	public abstract void init();
}
