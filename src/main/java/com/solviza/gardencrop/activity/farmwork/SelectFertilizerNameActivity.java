/*
 * Shows the fertilizer-name selection fragment with a right-hand title button, and forwards taps
 * on that button to the fragment's addClick.
 */
package com.solviza.gardencrop.activity.farmwork;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.fertilizer.SelectFertilizerNameFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 选择肥料名称
 */
@EActivity
public class SelectFertilizerNameActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new SelectFertilizerNameFragment_());
        setTitle("请选择名称");
        showRightButton(true, "新增");
    }

    /**
     * Works only while the content fragment is the SelectFertilizerNameFragment_ set in setView,
     * since the cast fails for any other type.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        ((SelectFertilizerNameFragment_) getOrginFragment()).addClick();
    }
}
