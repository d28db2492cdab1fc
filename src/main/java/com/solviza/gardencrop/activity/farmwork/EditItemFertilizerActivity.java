/*
 * Shows the fertilizer-item edit fragment with a right-hand button, sets no title here, and
 * forwards button taps to the fragment's queryClick.
 */
package com.solviza.gardencrop.activity.farmwork;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.fertilizer.edit.EditItemFertilizerFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 编辑肥料条目
 */
@EActivity
public class EditItemFertilizerActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new EditItemFertilizerFragment_());
        showRightButton(true, "确定");
    }

    /**
     * The cast holds only while the content fragment is the EditItemFertilizerFragment_ installed
     * in setView.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        ((EditItemFertilizerFragment_) getOrginFragment()).queryClick();
    }
}
