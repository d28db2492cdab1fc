/*
 * Base for paged serve lists tied to one farm. initFarm takes the farm from the intent's "farm"
 * extra or, failing that, lets a ChooseFarmView supply one. Either way it ends in
 * refreshServeByFarm, which sets farmId and restarts paging from page 1 through the subclass's
 * getData. Subclasses read farmId and page inside getData.
 */
package com.solviza.gardencrop.fragment.serve;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.interfac.ChooseFarmListener;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.view.ChooseFarmView;

import java.util.List;

public abstract class BaseServeRefreshFragment<T> extends BaseRefreshListViewFragment {
    private Farm farm;
    protected String farmId;
    protected boolean isInit = true;
    private ChooseFarmView chooseFarmView;

    public BaseServeRefreshFragment() {
    }

    public Farm getFarm() {
        return this.farm;
    }

    /**
     * Edits the list in place and returns it. Only the first plan gets a month label: the second
     * dash-separated part of its startTime plus the 月 suffix. An empty list, an empty startTime,
     * or a startTime with no dash is left untouched.
     */
    public List<ServePlan> addMonthClass(List<ServePlan> servePlans) {
        if (servePlans.size() > 0) {
            String startTime = servePlans.get(0).startTime;
            if (!TextUtils.isEmpty(startTime)) {
                String[] split = startTime.split("-");
                if (split.length >= 2) {
                    servePlans.get(0).month = split[1] + "月";
                }
            }
        }
        return servePlans;

    }

    protected void initFarm() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.farm = (Farm) bundle.getSerializable("farm");
        }

        this.chooseFarmView = new ChooseFarmView(this.getContext());
        // With no farm passed in, nothing loads until the chooser reports its first farm or the
        // user picks one; both paths go to refreshServeByFarm.
        if (this.farm == null) {
            this.chooseFarmView.getFarmData();
            this.chooseFarmView.setChooseFarmListener(new ChooseFarmListener() {
                public void chooseFarm(Farm farm) {
                    BaseServeRefreshFragment.this.refreshServeByFarm(farm);
                }
            });
            this.chooseFarmView.setFirstFarmListener(new ChooseFarmView.FirstFarmListener() {
                public void getFirstFarm(Farm farm) {
                    BaseServeRefreshFragment.this.refreshServeByFarm(farm);
                }
            });
        } else {
            // A passed-in farm is fixed: the chooser only shows its name, and users who are not
            // mappers don't see it at all.
            this.chooseFarmView.setFarmName(this.farm.getName());
            this.chooseFarmView.hideChooseView();
            this.chooseFarmView.setEnable(false);
            if (!UserManager.get().isMapper(this.getContext())) {
                this.chooseFarmView.setVisibility(View.GONE);
            }

            this.refreshServeByFarm(this.farm);
        }
        this.addTopView(this.chooseFarmView);
    }

    /**
     * Needs initFarm to have run first, since chooseFarmView is created there.
     */
    public void setFarmName(String farmName) {
        this.chooseFarmView.setFarmName(farmName);
    }

    private void refreshServeByFarm(Farm farm) {
        // farmId must be set before refreshServe, because the subclasses' getData refuses to load
        // when it is empty.
        this.farmId = farm.getId();
        this.farm = farm;
        this.refreshServe();
    }

    public void refreshServe() {
        this.page = 1;
        this.commonBeans.clear();
        showLoadingFull(true);
        this.getData();
    }

}
