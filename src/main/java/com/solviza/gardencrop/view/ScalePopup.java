/*
 * Base popup for the dialogs here. It uses the library's default alpha animations for show and
 * exit, and treats the children with ids click_to_dismiss and popup_anima as the tap-to-dismiss
 * area and the animated view. Subclasses only need to supply onCreatePopupView.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.solviza.gardencrop.R;

import razerdp.basepopup.BasePopupWindow;

public abstract class ScalePopup extends BasePopupWindow {
    public ScalePopup(Context context) {
        super(context);
    }

    public ScalePopup(Context context, int w, int h) {
        super(context, w, h);
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultAlphaAnimation();
    }

    @Override
    protected Animation initExitAnimation() {
        Animation defaultAlphaAnimation = getDefaultAlphaAnimation(false);
        return defaultAlphaAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // Returns null when a subclass layout has no click_to_dismiss view.
        return findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View initAnimaView() {
        // Likewise null when the layout has no popup_anima view.
        return findViewById(R.id.popup_anima);
    }
}
