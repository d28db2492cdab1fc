/*
 * Shows a hint over the current screen by adding a full-window overlay to the activity's decor
 * view: a translucent layer, a white rounded outline placed over the target view, and centred text
 * below it. openGuide defers the work to show through decor.post, and show builds the overlay and
 * attaches it. The overlay's own click listener is the only thing that removes it again.
 */
package com.solviza.gardencrop.manager;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * First-use guide: dims the screen, outlines the target view and explains it; a tap anywhere
 * closes the guide.
 */
public class NewbieGuideManager {

    public static void openGuide(Fragment fragment, final View target) {
        final Activity activity = fragment.getActivity();
        // A fragment that is not attached has no activity, so the call does nothing instead of
        // failing later.
        if (activity == null || target == null) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Posting waits until the pending layout has run, so the target has its real size and
        // position when show measures it.
        decor.post(new Runnable() {
            @Override
            public void run() {
                show(activity, decor, target);
            }
        });
    }

    private static void show(Activity activity, final ViewGroup decor, View target) {
        int[] targetPos = new int[2];
        int[] decorPos = new int[2];
        target.getLocationInWindow(targetPos);
        decor.getLocationInWindow(decorPos);
        // Window coordinates become offsets inside the decor view, because the overlay fills the
        // decor and the outline's margins are measured from its top-left corner.
        int left = targetPos[0] - decorPos[0];
        int top = targetPos[1] - decorPos[1];

        final FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0xAA000000);
        // Clickable so the overlay takes every touch and nothing below it reacts while the guide
        // is up.
        overlay.setClickable(true);

        View frame = new View(activity);
        android.graphics.drawable.GradientDrawable outline = new android.graphics.drawable.GradientDrawable();
        outline.setColor(Color.TRANSPARENT);
        outline.setStroke(dp(activity, 2), Color.WHITE);
        outline.setCornerRadius(dp(activity, 6));
        frame.setBackground(outline);
        FrameLayout.LayoutParams frameLp = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
        frameLp.leftMargin = left;
        frameLp.topMargin = top;
        overlay.addView(frame, frameLp);

        TextView hint = new TextView(activity);
        hint.setText("点击这里查看农场档案\n（点击任意处关闭）");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        hint.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams hintLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The text starts 16dp below the target's bottom edge.
        hintLp.topMargin = top + target.getHeight() + dp(activity, 16);
        overlay.addView(hint, hintLp);

        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(overlay);
            }
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static int dp(Activity activity, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics());
    }
}
