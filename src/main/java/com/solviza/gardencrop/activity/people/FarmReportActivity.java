/*
 * Hosts FarmReportFragment_ under a title with a right-hand submit button.
 */
package com.solviza.gardencrop.activity.people;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.people.FarmReportFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class FarmReportActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new FarmReportFragment_());
        setTitle("农情上报");
        showRightButton(true, "提交");
    }

    /**
     * The cast relies on setView having installed a FarmReportFragment_; the button tap just
     * delegates to its submitClick.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        ((FarmReportFragment_) getOrginFragment()).submitClick();
    }
}
