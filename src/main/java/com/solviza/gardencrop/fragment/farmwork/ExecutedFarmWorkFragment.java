/*
 * Shows a paged list of completed farm-work records for one farm, loaded through
 * getPlantSchemeExecs and shown by FarmWorkRecordAdapter under a title view with the total count.
 * The farm comes from RefreshWorkLogByFarmEvent. RefreshWorkLogEvent either refreshes normally or,
 * when it carries a SavePlantBack, reloads enough rows to reach the saved item and selects it.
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
import com.solviza.gardencrop.bean.SavePlantBack;
import com.solviza.gardencrop.bean.WorkLog;
import com.solviza.gardencrop.event.RefreshWorkLogByFarmEvent;
import com.solviza.gardencrop.event.RefreshWorkLogEvent;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.farmwork.FarmWorkTitleView;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 已完成农事
 */

@EFragment
public class ExecutedFarmWorkFragment extends BaseRefreshListViewFragment<WorkLog> {
    /**
     * Created in onLoaded; the response handler writes the total count into it.
     */
    private FarmWorkTitleView farmWorkTitleView;
    private SavePlantBack savePlantBack;
    private String farmId;
    /**
     * Position of the saved item from SavePlantBack, used both to size the reload and to select
     * the row.
     */
    private int index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so refresh events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static ExecutedFarmWorkFragment launch() {
        return new ExecutedFarmWorkFragment_();
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        workLogEmptyView.setContent(getString(R.string.empty_complete_work_log));
        showDivide(false);
        farmWorkTitleView = new FarmWorkTitleView(getContext());
        addTopView(farmWorkTitleView);
        farmWorkTitleView.setTitleTv("已完成农事");
    }

    @Override
    protected void getData() {
        // Ten rows per page; page is kept by the base class.
        getPlantSchemeExecs(farmId, page, "10");
    }

    private void getPlantSchemeExecs(String farmId, int page, String pageSize) {
        OkGoRequest.get().getPlantSchemeExecs(farmId, "", "1", page, pageSize, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                // The response object carries the count in totalCount and the rows in list.
                String totalCount = jsonObject.getString("totalCount");
                farmWorkTitleView.setCountTv(totalCount);
                List<WorkLog> workLogs = JSON.parseArray(jsonObject.getString("list"), WorkLog.class);
                parseCommonData(workLogs);
                // Only after a SavePlantBack reload: jumps to the saved row, then clears
                // savePlantBack so later pages load normally.
                if (savePlantBack != null) {
                    setRefreshableViewToPos(index - 1);
                    savePlantBack = null;
                }
            }

            @Override
            public void onAfter(String mString, Exception e) {
                super.onAfter(mString, e);
                // Ends the pull-to-refresh state once the request has finished.
                RefreshComplete();
            }
        });
    }

    /**
     * Selects the row at index on the UI thread.
     */
    @UiThread
    public void setRefreshableViewToPos(int pos) {
        prlv.getRefreshableView().setSelection(index);
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new FarmWorkRecordAdapter(getContext(), commonBeans);
    }

    @Subscribe
    public void RefreshWorkLogByFarmEvent(RefreshWorkLogByFarmEvent event) {
        // Switches to the event's farm and reloads through the base refresh.
        farmId = event.getFarm().getId();
        super.refresh();
    }

    @Subscribe
    public void refreshWorkLogEvent(RefreshWorkLogEvent event) {
        savePlantBack = event.getSavePlantBack();
        if (savePlantBack != null) {
            farmId = savePlantBack.getFarmId();
            index = Integer.valueOf(savePlantBack.getIndex());
            // Rounds up to whole pages of ten: index 23 gives ceil(2.3) = 3, so after clearing the
            // old rows, page 1 is requested with size 30, covering the saved row in one call.
            page = (int) Math.ceil(index / 10.0F);
            commonBeans.clear();
            getPlantSchemeExecs(farmId, 1, ""+page*10);
        } else {
            super.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
