/*
 * Hosts a ServePlanDetailAddFragment for entering a detailed service plan. When the save button is
 * pressed, it asks that same fragment to save through addServePlan.
 */
package com.solviza.gardencrop.activity.serve.add;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.serve.add.ServePlanDetailAddFragment;

/**
 * Description： 服务计划录入 ;
 */

public class ServePlanDetailAddActivity extends BaseTitleActivity {
    private ServePlanDetailAddFragment servePlanDetailAddFragment;

    @Override
    protected void setView() {
        setTitle("制定详细服务计划");
        showRightButton(true, "保存");
        servePlanDetailAddFragment = new ServePlanDetailAddFragment();
        setContentFragment(servePlanDetailAddFragment);
    }

    @Override
    protected void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        // The fragment is kept in a field so the click reaches the instance actually shown. Saving
        // and anything after it are handled by the fragment.
        servePlanDetailAddFragment.addServePlan();

    }
}
