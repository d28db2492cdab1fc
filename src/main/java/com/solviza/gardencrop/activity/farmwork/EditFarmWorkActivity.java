/*
 * Shows the EditFarmWorkFragment_ under a fixed title and overrides the right-button handler,
 * which only shows a toast.
 */
package com.solviza.gardencrop.activity.farmwork;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.EditFarmWorkFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 执行农事
 */
@EActivity
public class EditFarmWorkActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new EditFarmWorkFragment_());
        setTitle("执行农事");
        // The first argument is false here, while the other right-button screens in this package
        // pass true.
        showRightButton(false, "保存");
    }

    @Override
    protected void onRightButtonClick(View forwardView) {
        showToast("保存");
    }
}
