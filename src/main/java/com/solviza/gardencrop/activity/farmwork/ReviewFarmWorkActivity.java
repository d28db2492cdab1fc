/*
 * Shows the ReviewFarmWorkFragment_ with a right-hand button and forwards taps on it to the
 * fragment's editClick.
 */
package com.solviza.gardencrop.activity.farmwork;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.ReviewFarmWorkFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 查看农事
 */
@EActivity
public class ReviewFarmWorkActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new ReviewFarmWorkFragment_());
        setTitle("查看农事");
        showRightButton(true, "编辑");
    }

    /**
     * The cast assumes the content fragment is still the ReviewFarmWorkFragment_ set in setView;
     * another type throws ClassCastException.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        ((ReviewFarmWorkFragment_) getOrginFragment()).editClick();
    }
}
