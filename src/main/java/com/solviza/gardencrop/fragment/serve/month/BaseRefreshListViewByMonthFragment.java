/*
 * Pages a pull-to-refresh list one month at a time for a chosen farm. Pull-up loads the date_last
 * month and appends the results, and pull-down loads the date_next month and prepends them. After
 * each load, the matching cursor moves one month outward. Subclasses implement getData, read
 * refresh and the two dates to pick the month, and pass results to parseCommonData. initFarm
 * chooses the farm, and refreshServe resets the list and cursors before the first fetch.
 */
package com.solviza.gardencrop.fragment.serve.month;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.common.utils.DateUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.interfac.ChooseFarmListener;
import com.solviza.gardencrop.view.ChooseFarmView;

import java.util.List;

public abstract class BaseRefreshListViewByMonthFragment<T> extends BaseRefreshListViewFragment {
    /**
     * Month fetched by the next pull-up; it moves one month back after every load, even an empty
     * one.
     */
    protected String date_last;

    /**
     * True while a pull-down load is running; getData and parseCommonData read it to choose the
     * month and whether to prepend.
     */
    protected boolean refresh = false;

    /**
     * Suppresses the empty-month toast for the first load after initCalendar.
     */
    protected boolean isInit = true;

    /**
     * Month fetched by the next pull-down; it moves one month forward after every load.
     */
    protected String date_next;
    protected String farmId;

    private Farm farm;

    public Farm getFarm() {
        return farm;
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        initCalendar();
    }

    /**
     * Both cursors start from the current time: date_last is the current month, and date_next is
     * derived from it with DateUtil.addOneMonth.
     */
    private void initCalendar() {
        isInit = true;

        date_last = DateUtil.getYM(System.currentTimeMillis() + "");
        date_next = DateUtil.addOneMonth(date_last);
    }

    @Override
    protected void setPrlvListener() {

        prlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                refresh = true;
                getData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh = false;
                getData();
            }
        });
        prlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                onItemClickPrlv(parent, view, position, id);
            }
        });
    }

    /**
     * The cursor is advanced whether or not data came back, so an empty month is skipped and the
     * next pull asks for the month beyond it. For example, if the first load is empty, no toast
     * appears because isInit is still true, and date_last still steps back one month. A later
     * empty pull-up toasts the month it actually requested, because the toast runs before the
     * cursor moves.
     */
    protected void parseCommonData(boolean refresh,List data) {
        if (data.size() > 0) {

            if (refresh) {
                commonBeans.addAll(0, data);
            } else {
                commonBeans.addAll(data);
            }
        } else {
            if (!isInit) {
                if (refresh) {
                    toast(date_next + " 没有数据");
                } else {
                    toast(date_last + " 没有数据");
                }
            }
        }
        isInit = false;

        refreshData();

        if (refresh) {
            date_next = DateUtil.addOneMonth(date_next);
        } else {

            date_last = DateUtil.minusOneMonth(date_last);
        }
    }

    /**
     * Labels only the first plan, using the second '-'-separated part of its startTime plus the 月
     * suffix, so "A-B-C" gives "B月". The list is changed in place and returned as is.
     */
    public List<ServePlan> addMonthClass(List<ServePlan> servePlans) {
        if (servePlans.size() > 0) {
            String startTime = servePlans.get(0).startTime;
            if (!TextUtils.isEmpty(startTime)) {
                String[] split = startTime.split("-");
                if (split.length >= 2) {
                    servePlans.get(0).month =
                            split[1] + "月";
                }
            }

        }
        return servePlans;
    }

    /**
     * A farm passed in the intent extras locks the chooser and loads at once. With no such farm,
     * the chooser fetches farms, and both the user's choice and the first farm it reports trigger
     * a reload.
     */
    protected void initFarm() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            farm = (Farm) bundle.getSerializable("farm");
        }

        ChooseFarmView chooseFarmView = new ChooseFarmView(getContext());
        if (farm == null) {


            chooseFarmView.getFarmData();
            chooseFarmView.setChooseFarmListener(new ChooseFarmListener() {
                @Override
                public void chooseFarm(Farm farm) {
                    refreshServeByFarm(farm);
                }
            });

            chooseFarmView.setFirstFarmListener(new ChooseFarmView.FirstFarmListener() {
                @Override
                public void getFirstFarm(Farm farm) {
                    refreshServeByFarm(farm);
                }
            });

        } else {
            chooseFarmView.setFarmName(farm.getName());
            chooseFarmView.hideChooseView();
            chooseFarmView.setEnable(false);
            refreshServeByFarm(farm);
        }
        addTopView(chooseFarmView);

    }

    /**
     * getData needs farmId; until it is set, every fetch only shows a toast.
     */
    private void refreshServeByFarm(Farm farm) {
        farmId = farm.getId();
        this.farm = farm;
        refreshServe();
    }

    /**
     * Resets the list and both cursors, then starts from the current month through the pull-up
     * path, since refresh is false.
     */
    public void refreshServe() {
        commonBeans.clear();
        showLoadingFull(true);
        initCalendar();
        refresh = false;
        getData();
    }

}
