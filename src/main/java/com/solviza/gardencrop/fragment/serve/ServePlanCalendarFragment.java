/*
 * Shows serve plans for one farm on one day. onLoaded sets the day to today and initFarm settles
 * the farm. Every later change of day or farm goes back through the private getData, which queries
 * the plans for the stored farmId and date. It then replaces the list's adapter with the result.
 * Unlike the paged serve lists, this screen has no paging and keeps no list of its own.
 */
package com.solviza.gardencrop.fragment.serve;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ListView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.common.utils.DateUtil;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ServePlanCanlendarAdatper;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.interfac.ChooseFarmListener;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.ChooseFarmView;

import java.util.Date;
import java.util.List;

public class ServePlanCalendarFragment extends BaseFragment {
    public Farm farm;

    @Bind(R.id.calendarView)
    CalendarView calendarView;
    @Bind(R.id.lv_serve_plan)
    ListView lvServePlan;

    public Farm getFarm() {
        return farm;
    }

    @Bind(R.id.ChooseFarmView)
    ChooseFarmView chooseFarmView;
    private String farmId;
    String date;

    @Override
    public int getViewId() {
        return R.layout.fg_serve_plan_calendar;
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        date = DateUtil.getYMD(new Date());
        // CalendarView reports the month from zero, hence the +1 in the log. The raw month goes to
        // formatDateYMD, and each pick reloads with the current farmId.
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                LogUtils.d("日历:" + year + "-" + (month + 1) + "-" + dayOfMonth);
                date = DateUtil.formatDateYMD(year, month, dayOfMonth);
                LogUtils.d("日历format:" + date);
                getData();
            }
        });
        // initFarm runs after date is set because its paths can load data straight away.
        initFarm();
    }

    protected void initFarm() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.farm = (Farm) bundle.getSerializable("farm");
        }
        // No farm in the extras: the chooser fetches farms, and both the first-farm and pick
        // callbacks load that farm.
        if (farm == null) {
            chooseFarmView.getFarmData();
            chooseFarmView.setChooseFarmListener(new ChooseFarmListener() {
                @Override
                public void chooseFarm(Farm farm) {
                    getData(farm);
                }
            });
            chooseFarmView.setFirstFarmListener(new ChooseFarmView.FirstFarmListener() {
                @Override
                public void getFirstFarm(Farm farm) {
                    getData(farm);
                }
            });
            return;
        }
        chooseFarmView.setFarmName(this.farm.getName());

        // Mappers keep a working chooser so they can switch away from the passed-in farm; other
        // users get it hidden and disabled.
        if (!UserManager.get().isMapper(getContext())) {
            chooseFarmView.setVisibility(View.GONE);
            chooseFarmView.hideChooseView();
            chooseFarmView.setEnable(false);
        } else {
            chooseFarmView.setChooseFarmListener(new ChooseFarmListener() {
                @Override
                public void chooseFarm(Farm farm) {
                    getData(farm);
                }
            });
        }
        getData(farm);
    }


    /**
     * Stores the farm and its id before loading, so later day changes query this farm.
     */
    public void getData(Farm farm) {
        this.farm = farm;
        this.farmId = farm.getId();
        getData();
    }

    private void getData() {
        OkGoRequest.get()
                .getServePlanCalendar(farmId, date,
                        new DialogCallback(getContext()) {
                            @Override
                            public void onSucess(String data) {
                                List<ServePlan> servePlans = JSON.parseArray(data, ServePlan.class);
                                // A new adapter is built for each response, so the list shows only
                                // the chosen day's plans; an empty result also toasts no_data.
                                lvServePlan.setAdapter(new ServePlanCanlendarAdatper(getContext(), servePlans));
                                if (servePlans.size() <= 0) {
                                    toast(R.string.no_data);
                                }
                            }
                        });
    }

}
