/*
 * Shows the paged list of farm work still to be done for one farm. Each load asks the server for
 * plan executions of the current farmId, writes the server's total count into a title bar and
 * hands the rows to the base list fragment. The farm is not known when the fragment is created. It
 * arrives through a RefreshWorkLogByFarmEvent, which stores the id and reloads, while a
 * RefreshWorkLogEvent reloads with the id already held. Bus registration lasts from onCreateView
 * to onDestroyView, so events are received only while the view exists.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.FarmWorkRecordAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.WorkLog;
import com.solviza.gardencrop.event.RefreshWorkLogByFarmEvent;
import com.solviza.gardencrop.event.RefreshWorkLogEvent;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.farmwork.FarmWorkTitleView;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class    ExecutingFarmWorkFragment extends BaseRefreshListViewFragment<WorkLog> {
    private FarmWorkTitleView farmWorkTitleView;
    private String farmId;

    public ExecutingFarmWorkFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static ExecutingFarmWorkFragment launch() {
        // Returns the AndroidAnnotations-generated subclass, which does the injection the
        // annotations declare; instantiating the plain class would skip it.
        ExecutingFarmWorkFragment fragment = new ExecutingFarmWorkFragment_();
        return fragment;
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        workLogEmptyView.setContent(getString(R.string.empty_work_log));
        showDivide(false);
        // The title view is created here, so it is null until onLoaded has run, and getData later
        // writes the count into it.
        farmWorkTitleView = new FarmWorkTitleView(getContext());
        addTopView(farmWorkTitleView);
        farmWorkTitleView.setTitleTv("待完成农事");
    }

    @Override
    protected void getData() {
        // farmId stays null until a farm event arrives, so a load before that passes null for the
        // farm; page comes from the base class and selects which page to request.
        OkGoRequest.get().getPlantSchemeExecs(farmId, "", "0", page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                // The count shown is the server's total across all pages, not the number of rows
                // on this page.
                String totalCount = jsonObject.getString("totalCount");
                farmWorkTitleView.setCountTv(totalCount);
                List<WorkLog> workLogs = JSON.parseArray(jsonObject.getString("list"), WorkLog.class);
                parseCommonData(workLogs);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // onAfter runs after both success and failure, so the refresh indicator stops
                // either way.
                RefreshComplete();
            }
        });
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new FarmWorkRecordAdapter(getContext(), commonBeans);
    }

    @Subscribe
    public void RefreshWorkLogByFarmEvent(RefreshWorkLogByFarmEvent event) {
        // Keeping the id means later plain refreshes and next-page loads stay on this farm.
        farmId = event.getFarm().getId();
        super.refresh();
    }

    @Subscribe
    public void refreshWorkLogEvent(RefreshWorkLogEvent event) {
        super.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
