/*
 * Hosts ShareAppFragment_ under a title with a right-hand share button.
 */
package com.solviza.gardencrop.activity.people;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.people.ShareAppFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class ShareAppActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new ShareAppFragment_());
        setTitle("推荐慧农");
        showRightButton(true, "分享");
    }

    /**
     * The cast relies on setView having installed a ShareAppFragment_; the button tap only
     * forwards to its shareClick.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        ((ShareAppFragment_) getOrginFragment()).shareClick();
    }
}
