/*
 * Hosts UpdatePassWordFragment_ under a title with a right-hand submit button.
 */
package com.solviza.gardencrop.activity.people;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.people.UpdatePassWordFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class UpdatePassWordActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new UpdatePassWordFragment_());
        setTitle("修改密码");
        showRightButton(true, "提交");
    }

    /**
     * The cast relies on setView having installed an UpdatePassWordFragment_; the button tap calls
     * its updateClick, which carries out the password change.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        ((UpdatePassWordFragment_) getOrginFragment()).updateClick();
    }
}
