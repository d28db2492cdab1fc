/*
 * Section header with a title text and a look-more link, whose taps are forwarded to an optional
 * LookMoreListener.
 */
package com.solviza.gardencrop.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.interfac.LookMoreListener;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class TitleMoreView extends ViewBase {
    @ViewById(R.id.tv_title)
    TextView titleTv;
    @ViewById(R.id.tv_look_more)
    TextView tv_look_more;
    /**
     * Optional. When it is null, taps on the link do nothing.
     */
    private LookMoreListener lookMoreListener;

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }

    public TitleMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleMoreView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_title_more;
    }

    @Override
    public void init() {
    }

    @Click(R.id.tv_look_more)
    public void click(View v) {
        // Only the look-more id is handled, and any other id falls through with no effect.
        switch (v.getId()){
            case R.id.tv_look_more:
                if(lookMoreListener!=null){
                    lookMoreListener.lookMoreClick();
                }
                break;
        }
    }

    public void setTitleTv(String title) {
        // titleTv must already be bound, so this must be called after the views are set up.
        this.titleTv.setText(title);
    }

    public void setMoreBtnVisible(boolean visibility) {
        // Uses GONE rather than INVISIBLE, so a hidden link takes up no space in the header.
        tv_look_more.setVisibility(visibility ? VISIBLE : GONE);
    }
}
