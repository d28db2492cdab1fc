/*
 * Shows the LookThroughWorkFragment_ with a right-hand button and forwards taps on it to the
 * fragment's lookClick.
 */
package com.solviza.gardencrop.activity.farmwork;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.LookThroughWorkFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 审核农事
 */
@EActivity
public class LookThroughWorkActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new LookThroughWorkFragment_());
        setTitle("审核农事");
        showRightButton(true, "审核");
    }

    /**
     * The cast assumes the content fragment is still the LookThroughWorkFragment_ set in setView;
     * another type throws ClassCastException.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        ((LookThroughWorkFragment_) getOrginFragment()).lookClick();
    }
}
