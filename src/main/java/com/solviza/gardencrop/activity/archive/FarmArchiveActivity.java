/*
 * Shows two tabs, demo gardens and client farms, each backed by its own fragment and switched by a
 * CommonTabLayout, with an add button on the title bar. The activity records the selected tab
 * index through OnTabSelectListener. The add button uses that index to choose which web page to
 * open, passing the user's service centre id as a query parameter.
 */
package com.solviza.gardencrop.activity.archive;

import android.support.v4.app.Fragment;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.TabEntity;
import com.solviza.gardencrop.config.WebUrlValue;
import com.solviza.gardencrop.fragment.archive.ClientFarmFragment;
import com.solviza.gardencrop.fragment.archive.DemoGardenFragment;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;

import java.util.ArrayList;

/**
 * 农场档案：示范农场 | 客户农场，添加打开对应的H5页面
 */
public class FarmArchiveActivity extends BaseTitleActivity implements OnTabSelectListener {

    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Index of the selected tab: 0 for demo garden, 1 for client farm. It starts at 0, the first
     * tab.
     */
    private int position = 0;

    @Override
    protected void setView() {
        setContentView(R.layout.act_farm_archive);
        setTitle(R.string.farm_archive);
        showRightButton(true, "添加");
        // Tab entities and fragments are paired by index, so the two lists must keep the same
        // order.
        mTabEntities.add(new TabEntity(getString(R.string.demo_garden)));
        mTabEntities.add(new TabEntity(getString(R.string.client_farm)));
        mFragments.add(new DemoGardenFragment());
        mFragments.add(new ClientFarmFragment());
        CommonTabLayout tab = (CommonTabLayout) findViewById(R.id.tab);
        tab.setTabData(mTabEntities, this, R.id.fl_content, mFragments);
        tab.setOnTabSelectListener(this);
    }

    @Override
    protected void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        // Any index other than 0 picks the client-farm address.
        String url = position == 0 ? WebUrlValue.ADD_FARM_ARCHIVE : WebUrlValue.ADD_FARM_CLIENT;
        // The id is appended directly after the base address, so each WebUrlValue address must
        // already end where a parameter can follow, giving base + "serviceCentraId=" + id.
        IntentManager.goBaseWeb(getContext(), url + "serviceCentraId=" + UserManager.get().getServiceCentraId(getContext()));
    }

    @Override
    public void onTabSelect(int position) {
        this.position = position;
    }

    /**
     * Reselecting the current tab leaves position unchanged, so there is nothing to do.
     */
    @Override
    public void onTabReselect(int position) {

    }
}
