/*
 * Farmer version of the service plan list: hosts ServePlanForFarmerFragment and opens the calendar
 * for the user's own farm from the "日历" right button. It also refreshes the fragment whenever a
 * ServePlan event arrives on the EventBus between onCreate and onDestroy.
 */
package com.solviza.gardencrop.activity.serve;

import android.os.Bundle;
import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.base.manager.LogUtils;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.fragment.serve.ServePlanForFarmerFragment;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务计划：农户
 */

public class ServePlanForFarmerActivity extends BaseTitleActivity {

    @Override
    protected void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        // The farm comes from UserManager for the current user, not from any selection made in the
        // fragment.
        IntentManager.goServePlanCalendar(context, UserManager.get().getFarm(getContext()));
    }

    @Override
    protected void setView() {
        setContentFragment(new ServePlanForFarmerFragment());
        setTitle(R.string.serve_plan);
        showRightButton(true, "日历");
    }

    /**
     * Registers with the EventBus before super.onCreate, matching the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 注册订阅者
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销事件监听
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅事件
     *
     * @param refreshServe
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ServePlan refreshServe) {
        // The content fragment set in setView is cast back to ServePlanForFarmerFragment to reload
        // its plans; the handler runs on the main thread as declared.
        LogUtils.logLzg("event ServePlan: " + refreshServe.id);
        //刷新
        ((ServePlanForFarmerFragment)getOrginFragment()).refreshServe();
    }
}
