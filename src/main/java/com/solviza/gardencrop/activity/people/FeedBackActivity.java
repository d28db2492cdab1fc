/*
 * Hosts FeedBackFragment_ under a title with a right-hand submit button.
 */
package com.solviza.gardencrop.activity.people;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.people.FeedBackFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class FeedBackActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new FeedBackFragment_());
        setTitle("反馈意见");
        showRightButton(true, "提交");
    }

    /**
     * The cast relies on setView having installed a FeedBackFragment_; the button tap only
     * forwards to its submitClick.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        ((FeedBackFragment_) getOrginFragment()).submitClick();
    }
}
