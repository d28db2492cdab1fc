/*
 * Shows AddGrowLogFragment_ under a fixed title and passes taps on the right save button to the
 * fragment's saveClick.
 */
package com.solviza.gardencrop.activity.grow;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.grow.AddGrowLogFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class AddGrowLogActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new AddGrowLogFragment_());
        setTitle("添加生长日志");
        showRightButton(true, "保存");
    }
    /**
     * All saving is left to the fragment; the cast holds because setView installed exactly this
     * fragment type.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        ((AddGrowLogFragment_) getOrginFragment()).saveClick();
    }
}
