/*
 * Hosts two tabs of farm work, pending and completed, and decides which farm they show. If the
 * intent gives no farm name and the user is a mapper, a farm picker is shown and its choice
 * arrives through chooseFarm. Otherwise the farm comes from the intent or from the user's stored
 * farm and is shown as a fixed label. In both cases the farm reaches the child lists as a
 * RefreshWorkLogByFarmEvent, and the same farm is passed on when adding temporary work. A
 * RefreshWorkLogEvent switches the pager to the second tab.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Strings;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ViewPagerAdapter;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.event.RefreshWorkLogByFarmEvent;
import com.solviza.gardencrop.event.RefreshWorkLogEvent;
import com.solviza.gardencrop.interfac.ChooseFarmListener;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.util.FragmentsUtils;
import com.solviza.gardencrop.view.FarmLandView;
import com.solviza.gardencrop.view.farmwork.ChoiceFarmView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class FarmWorkRecordsFragment extends BaseFragment implements ChooseFarmListener {
    @ViewById(R.id.view_choice_farm)
    ChoiceFarmView view_choice_farm;
    @ViewById(R.id.tab_layout)
    TabLayout tabLayout;
    @ViewById(R.id.view_farm_land)
    FarmLandView view_farm_land;
    private ViewPagerAdapter viewPagerAdapter;
    private Fragment listFragment1;
    private Fragment listFragment2;
    private String farmName;

    @Override
    public int getViewId() {
        return R.layout.fragment_farm_work_records;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onLoaded() {

    }

    /**
     * Both are set either in AfterViews or in chooseFarm. selectFarm stays null while the picker
     * has not reported a choice.
     */
    private String farmId;
    private Farm selectFarm;
    @AfterViews
    public void AfterViews() {
        if (getIntent() != null) {
            farmName = getIntent().getStringExtra("farmName");
            farmId = getIntent().getStringExtra("farmId");
        }
        listFragment1 = FragmentsUtils.findFragment(getChildFragmentManager(), ExecutingFarmWorkFragment_.launch(), null);
        listFragment2 = FragmentsUtils.findFragment(getChildFragmentManager(), ExecutedFarmWorkFragment_.launch(), null);
        // Tab order matters: RefreshWorkLogEvent selects index 1, which is the completed list
        // added second here.
        setupViewPager(view, tabLayout, new Pair<>(listFragment1, "执行种植方案"),
                new Pair<>(listFragment2, "已完成农事"));
        // Worked cases: no farm name and a mapper user shows the picker; a name from the intent
        // shows a label with that name and the intent id; no name and a non-mapper shows the
        // user's stored farm.
        if ((Strings.isNullOrEmpty(farmName)) && UserManager.get().isMapper(getContext())) {
            view_choice_farm.setVisibility(View.VISIBLE);
            view_farm_land.setVisibility(View.GONE);
            view_choice_farm.setChooseFarmListener(this);
            view_choice_farm.getFarmsByUser();
        } else {
            if (Strings.isNullOrEmpty(farmName)) {
                selectFarm = UserManager.get().getFarm(getContext());
            } else {
                // Built from the intent's name and id; farmId is null if the intent carried only a
                // name.
                selectFarm = new Farm(farmName, farmId);
            }
            setFarmLand(selectFarm);
        }
    }

    /**
     * Hides the picker, shows the farm name, and posts the farm once the pager has created the
     * child lists, so that they are registered and reload for it.
     */
    private void setFarmLand(Farm farm) {
        view_choice_farm.setVisibility(View.GONE);
        view_farm_land.setVisibility(View.VISIBLE);
        view_farm_land.setFarmName(selectFarm.getName());
        view.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new RefreshWorkLogByFarmEvent(selectFarm));
            }
        });
    }

    @SafeVarargs
    private final void setupViewPager(View view, TabLayout tabs, Pair<Fragment, String>... fragments) {
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        viewPager.setAdapter(viewPagerAdapter);
        tabs.setupWithViewPager(viewPager);
    }

    @Click({R.id.btn_add})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // Passes whichever farm is currently selected, set either in AfterViews or by the
                // picker.
                IntentManager.goTemporaryFarmWorkView(selectFarm, getContext());
                break;
        }
    }

    @Subscribe
    public void RefreshWorkLogEvent(RefreshWorkLogEvent event) {
        // Index 1 is the completed tab, so after any work-log change the user lands on it.
        tabLayout.getTabAt(1).select();
    }

    @Override
    public void chooseFarm(Farm farm) {
        // Storing the farm makes the add button use the picked farm. The event makes the pending
        // list store the farm's id and reload.
        selectFarm = farm;
        EventBus.getDefault().post(new RefreshWorkLogByFarmEvent(farm));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
