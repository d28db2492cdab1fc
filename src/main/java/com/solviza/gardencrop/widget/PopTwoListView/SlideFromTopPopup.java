/*
 * Abstract base for popups that drop down from the top. The content slides in from 350 dp above
 * its place and slides back up when closing, each over 200 ms. Subclasses supply the content view,
 * whose popup_anima view is the one moved. A tap on the popup window view dismisses it.
 */
package com.solviza.gardencrop.widget.PopTwoListView;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.util.ScreenUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * @category 从顶部弹出的POP抽象基类
 */
public abstract class SlideFromTopPopup extends BasePopupWindow {


    public SlideFromTopPopup(Context context) {
        super(context);
    }

    public SlideFromTopPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    protected Animation initShowAnimation() {
        // Only Y changes, from -dp2px(350) to 0. On a screen with density 3, the content starts
        // 1050 px above its resting place.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -ScreenUtils.dp2px(getContext(),350),
                Animation.ABSOLUTE, 0
        );
         translateAnimation.setDuration(200);
         return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // This mirrors the show animation, moving from 0 up to -350 dp, so the content leaves
        // through the top edge.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -ScreenUtils.dp2px(getContext(),350)
        );
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup window view acts as the dismiss target, so a tap anywhere on it closes
        // the popup.
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }


}
