/*
 * Hosts ServePlanCalendarFragment as the content and offers a "列表" right button. That button opens
 * the service plan list for the farm chosen in the fragment, using the mapper screen or the farmer
 * screen by role.
 */
package com.solviza.gardencrop.activity.serve;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.fragment.serve.ServePlanCalendarFragment;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;

/**
 * 服务计划日历
 */
public class ServePlanCalendarActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new ServePlanCalendarFragment());
        setTitle(R.string.serve_plan);
        showRightButton(true, "列表");
    }

    @Override
    protected void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        // getOrginFragment returns the fragment set in setView, hence the cast to the calendar
        // fragment.
        Farm farm = ((ServePlanCalendarFragment)getOrginFragment()).getFarm();
        //列表
        if (UserManager.get().isMapper(getContext())) {
            IntentManager.goServePlan(context, farm);
        } else {
            IntentManager.goServePlanForFarmer(context, farm);
        }
    }
}
