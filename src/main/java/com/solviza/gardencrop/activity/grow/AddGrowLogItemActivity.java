/*
 * Hosts AddGrowLogItemFragment_ under a fixed title, with a right save button whose taps go
 * straight to the fragment's saveClick.
 */
package com.solviza.gardencrop.activity.grow;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.grow.AddGrowLogItemFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class AddGrowLogItemActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new AddGrowLogItemFragment_());
        setTitle("生长日志");
        showRightButton(true, "保存");
    }

    /**
     * No validation happens here; the fragment's saveClick decides what is saved, and the cast
     * relies on setView's fragment choice.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        ((AddGrowLogItemFragment_) getOrginFragment()).saveClick();
    }
}
