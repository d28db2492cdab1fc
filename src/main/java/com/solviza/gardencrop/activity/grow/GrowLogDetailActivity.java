/*
 * Shows GrowLogDetailFragment_ under a fixed title and passes taps on the right edit button to the
 * fragment's editClick.
 */
package com.solviza.gardencrop.activity.grow;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.grow.GrowLogDetailFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class GrowLogDetailActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new GrowLogDetailFragment_());
        setTitle("生长日志详情");
        showRightButton(true, "编辑");
    }
    /**
     * Editing is left entirely to the fragment; the cast holds only while the content fragment is
     * the one set in setView.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        ((GrowLogDetailFragment_) getOrginFragment()).editClick();
    }
}
