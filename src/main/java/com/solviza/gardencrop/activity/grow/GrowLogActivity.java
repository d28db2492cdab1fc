/*
 * Hosts GrowLogFragment_ with two title-bar actions: the right text button runs the fragment's
 * searchClick, and an add button with an empty label and the add_round icon runs goAddGrowLogView.
 */
package com.solviza.gardencrop.activity.grow;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.fragment.grow.GrowLogFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class GrowLogActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new GrowLogFragment_());
        setTitle(R.string.growth_log);
        showRightButton(true, "搜索");
        // The label is empty, so this button shows only the add_round icon.
        showAddBtn(true, "", R.mipmap.add_round);
    }
    @Override
    protected void onRightButtonClick(View v) {
        ((GrowLogFragment_) getOrginFragment()).searchClick();
    }
    /**
     * Both handlers cast the same content fragment, so each one relies on setView having installed
     * GrowLogFragment_.
     */
    @Override
    protected void onAddBtnClick(View v) {
        ((GrowLogFragment_) getOrginFragment()).goAddGrowLogView();
    }
}
