/*
 * Placeholder view showing a tip image and a message, with both child views bound by @ViewById
 * from view_empty_warn.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class EmptyWarnView extends ViewBase {
    @ViewById(R.id.img_tip)
    ImageView tipImg;

    @ViewById(R.id.tv_content)
    TextView contentTv;

    public EmptyWarnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyWarnView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_empty_warn;
    }

    @Override
    public void init() {

    }

    public void setContent(@DrawableRes int tipImgRes, CharSequence content) {
        tipImg.setImageResource(tipImgRes);
        contentTv.setText(content);

    }
}
