/*
 * Makes a view visible and slides it up into its layout position, optionally after a delay.
 */
package com.common.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * View animations.
 */
public class AnimationController {

    /**
     * Shows view, sliding it in from below its own height.
     */
    public static void slideInBottom(View view, long durationMillis, long delayMillis) {
        // Y moves from 1 to 0 times the view's own height while X stays 0, so a 200 px tall view
        // starts 200 px lower and ends in place.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(durationMillis);
        animation.setStartOffset(delayMillis);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }
}
