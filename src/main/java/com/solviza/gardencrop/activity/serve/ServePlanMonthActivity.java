/*
 * Month-based counterpart of the plan screen: a plan tab and, for mappers, a record tab built from
 * ServePlanByMonthFragment and ServeRecordByMonthFragment in fl_content. onTabSelect records the
 * selected tab in position, which the add button reads to choose whose farm goes to the add
 * screen. The "日历" right button opens the calendar with no farm. A ServePlan event on the EventBus
 * refreshes whichever fragments exist.
 */
package com.solviza.gardencrop.activity.serve;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.base.manager.LogUtils;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.bean.TabEntity;
import com.solviza.gardencrop.fragment.serve.month.ServePlanByMonthFragment;
import com.solviza.gardencrop.fragment.serve.month.ServeRecordByMonthFragment;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务计划：计划和记录
 */

public class ServePlanMonthActivity extends BaseTitleActivity implements OnTabSelectListener {

    @Bind(R.id.tab)
    CommonTabLayout tab;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    @Bind(R.id.bt_add)
    Button btAdd;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Clicks from ll_farm and bt_add both arrive here and are told apart by view id.
     */
    @OnClick({R.id.ll_farm,R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_add:
                //计划+，记录
                if (position == 0) {
                    IntentManager.goServeItemAdd(getContext(), servePlanFragment.getFarm());
                } else {
                    //记录
                    Farm farm =  serveRecordFragment.getFarm();
                    if (farm == null) {
                        IntentManager.goServePlanRecordAdd(getContext(), null);
                    } else {
                        IntentManager.goServePlanRecordAdd(getContext(), farm);
                    }
                }
                break;
        }
    }

    @Override
    protected void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        // No farm is passed here, whichever tab is selected.
        IntentManager.goServePlanCalendar(context, null);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.act_serve_plan);
        setTitle(R.string.serve_plan);
        showRightButton(true, "日历");
        addFragmnet();
    }

    private ServePlanByMonthFragment servePlanFragment;
    private ServeRecordByMonthFragment serveRecordFragment;

    private void addFragmnet() {
        mTitles = new String[]{getString(R.string.serve_plan_do), getString(R.string.serve_record)};
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        servePlanFragment = new ServePlanByMonthFragment();
        mFragments.add(servePlanFragment);
        // Farmers get only the plan fragment and lose the tab bar and add button, so mFragments
        // holds one entry for them.
        if (UserManager.get().isMapper(getContext())) {
            // 管理员查看
            serveRecordFragment = new ServeRecordByMonthFragment();
            mFragments.add(serveRecordFragment);
        } else {
            // 农户只能查看服务计划
            tab.setVisibility(View.GONE);
            btAdd.setVisibility(View.GONE);
        }
        tab.setTabData(mTabEntities, this, R.id.fl_content, mFragments);
        tab.setOnTabSelectListener(this);
    }

    /**
     * Selected tab index, 0 at start and changed only by onTabSelect.
     */
    private int position = 0;

    @Override
    public void onTabSelect(int position) {
        this.position = position;
        switch (position) {
            case 0:
                btAdd.setBackgroundResource(R.mipmap.serve_plan_add);
                break;
            case 1:
                btAdd.setBackgroundResource(R.mipmap.serve_record_add);
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {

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
        LogUtils.logLzg("event ServePlan: " + refreshServe.id);
        //刷新
        if (servePlanFragment != null) {
            servePlanFragment.refreshServe();
        }
        if (serveRecordFragment != null) {
            serveRecordFragment.refreshServe();
        }
    }
}
