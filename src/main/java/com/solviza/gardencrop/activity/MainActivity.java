package com.solviza.gardencrop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.solviza.base.activity.BaseActivity;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.TabEntity;
import com.solviza.gardencrop.fragment.tab.HomeFragment_;
import com.solviza.gardencrop.fragment.tab.MapLibFragment;
import com.solviza.gardencrop.fragment.tab.MapOnlineFragment;
import com.solviza.gardencrop.fragment.tab.MyFragment_;

import java.util.ArrayList;

/**
 * Main shell: home, map library, online map and my tabs. The tab layout switches by add+show/hide,
 * so no tab's view is ever re-created (HomeFragment keeps its EventBus registration for its whole
 * life and MyFragment holds a nested fragment).
 */
public class MainActivity extends BaseActivity {

    private CommonTabLayout tabLayout;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        tabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);

        int[] titles = {R.string.tab_home, R.string.tab_lib, R.string.tab_online, R.string.tab_my};
        for (int title : titles) {
            mTabEntities.add(new TabEntity(getString(title), R.drawable.acct_tab_on, R.drawable.acct_tab_off));
        }
        mFragments.add(new HomeFragment_());
        mFragments.add(new MapLibFragment());
        mFragments.add(new MapOnlineFragment());
        mFragments.add(new MyFragment_());
        tabLayout.setTabData(mTabEntities, this, R.id.fl_content, mFragments);
    }

    /**
     * The login screen may lie underneath (goMain sets no flags), so Back leaves the app in the
     * background instead of going back to it.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
