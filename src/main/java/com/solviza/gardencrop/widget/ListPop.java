/*
 * Abstract popup base whose subclasses supply the content view. It turns off the show animation
 * and the show and exit animators. A tap anywhere on the popup window view dismisses it, and the
 * view with id popup_anima is the one animated.
 */
package com.solviza.gardencrop.widget;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.solviza.gardencrop.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * @category POP抽象基类
 */
@SuppressWarnings("ALL")
public abstract class ListPop extends BasePopupWindow {


    public ListPop(Context context) {
        super(context);

    }

    public ListPop(Context context, int width, int height) {
        super(context, width, height);

    }


    @Override
    protected Animation initShowAnimation() {
        // Returning null means no show animation. The exit animation is not overridden, so it
        // stays with the base class.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup window view is the dismiss target, so a tap anywhere on it closes the
        // popup.
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }


    @Override
    public Animator initShowAnimator() {
        return null;
    }


    @Override
    public Animator initExitAnimator() {
        return null;
    }
}
