/*
 * Hosts AddFertilizerFragment_ as the content of the titled base screen, with a right button that
 * passes taps to that fragment's queryClick.
 */
package com.solviza.gardencrop.activity.farmwork.fertilizer;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.fertilizer.AddFertilizerFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class AddFertilizerActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new AddFertilizerFragment_());
        showRightButton(true, "确定");
    }
    /**
     * The cast depends on setView having installed an AddFertilizerFragment_ as the content
     * fragment; any other fragment type would throw ClassCastException here.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        ((AddFertilizerFragment_) getOrginFragment()).queryClick();
    }
}
