/*
 * Hosts ChoicePartFragment_ under a fixed title and sends taps on the right confirm button to that
 * fragment's queryClick.
 */
package com.solviza.gardencrop.activity.grow;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.grow.ChoicePartFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class ChoicePartActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new ChoicePartFragment_());
        setTitle("选择部位");
        showRightButton(true, "确定");
    }
    /**
     * The selection is confirmed by the fragment itself; the cast assumes setView's
     * ChoicePartFragment_ is still the content fragment.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        ((ChoicePartFragment_) getOrginFragment()).queryClick();
    }
}
