/*
 * A title bar view whose layout comes from getViewId and whose child views are looked up in init.
 * setTitle and setRightImage write into those children, so they only work after construction has
 * run init. setRightImage sets the picture and also makes the image visible. Clicks on the image
 * go to whichever OnTitleBarListener was set last.
 */
package com.solviza.base.view.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviza.base.R;
import com.solviza.base.view.ViewBase;

/**
 * Title bar of the tab screens: a centred title and an optional image button on the right.
 */
public class SimpleTitleBar extends ViewBase {
	private TextView tv_title;
	private ImageView iv_right;
	private OnTitleBarListener listener;

	public SimpleTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getViewId() {
		return R.layout.layout_simple_titlebar;
	}

	@Override
	public void init() {
		// No field initializers: init runs inside the super constructor.
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_right = (ImageView) findViewById(R.id.iv_right);
		iv_right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks made before setListener, or after it was given null, are ignored.
				if (listener != null) {
					listener.clickRightImage(v);
				}
			}
		});
	}

	/**
	 * Takes a string resource id, not literal text.
	 */
	public void setTitle(int title) {
		tv_title.setText(title);
	}

	public void setRightImage(int resId) {
		iv_right.setImageResource(resId);
		iv_right.setVisibility(VISIBLE);
	}

	public void setListener(OnTitleBarListener listener) {
		this.listener = listener;
	}

	/**
	 * The default body does nothing, so a listener that does not override clickRightImage lets the
	 * click pass with no effect.
	 */
	public static abstract class OnTitleBarListener {
		public void clickRightImage(View view) {
		}
	}
}
