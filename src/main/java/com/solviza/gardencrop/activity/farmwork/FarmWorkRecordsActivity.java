/*
 * Shows the records fragment with a right-hand button that opens the all-records screen through
 * IntentManager instead of calling into the fragment.
 */
package com.solviza.gardencrop.activity.farmwork;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.FarmWorkRecordsFragment_;
import com.solviza.gardencrop.manager.IntentManager;

import org.androidannotations.annotations.EActivity;

/**
 * 农事记录
 */
@EActivity
public class FarmWorkRecordsActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new FarmWorkRecordsFragment_());
        setTitle("农事记录");
        showRightButton(true, "全部");
    }

    @Override
    protected void onRightButtonClick(View forwardView) {
        // Only the activity is passed, so nothing from this screen's fragment reaches the
        // all-records screen through this call.
        IntentManager.goAllFarmWorkRecordsView(FarmWorkRecordsActivity.this);
    }
}
