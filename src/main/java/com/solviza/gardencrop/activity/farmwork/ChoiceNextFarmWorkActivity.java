/*
 * Shows the next-step choice fragment with a right-hand title button, and forwards taps on that
 * button to the fragment's addClick.
 */
package com.solviza.gardencrop.activity.farmwork;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.ChoiceNextFarmWorkFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 选择下一步农事
 */
@EActivity
public class ChoiceNextFarmWorkActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new ChoiceNextFarmWorkFragment_());
        setTitle("请选择农事");
        showRightButton(true, "新增");
    }


    /**
     * Works only while the content fragment is the ChoiceNextFarmWorkFragment_ set in setView,
     * since the cast fails for any other type.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        ((ChoiceNextFarmWorkFragment_) getOrginFragment()).addClick();
    }
}
