/*
 * Paged list of serve records for a farm. Beyond the base class's farm setup, it listens on
 * EventBus for a TemporaryServeRecordEvent. That event switches the farm and jumps straight to the
 * page holding a given record.
 */
package com.solviza.gardencrop.fragment.serve;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.CommonCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ServePlanRecordAdatper;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.event.TemporaryServeRecordEvent;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServeRecordFragment extends BaseServeRefreshFragment<ServePlan> {
    @Override
    protected void onLoaded() {
        super.onLoaded();
        workLogEmptyView.setContent(getResources().getString(R.string.empty_serve_record));
        showDivide(false);
        initFarm();
    }

    @Override
    protected void getData() {
        if (TextUtils.isEmpty(farmId)) {
            toast("请选择农场");
            refreshComplete();
        } else {
            OkGoRequest.get().getServeRecordList(farmId, page, new CommonCallback(getContext()) {
                @Override
                public void onSucess(String data) {
                    List<ServePlan> servePlans = JSON.parseArray(data, ServePlan.class);
                    parseCommonData(servePlans);
                }

                @Override
                public void onAfter(String s, Exception e) {
                    super.onAfter(s, e);
                    refreshComplete();
                }
            });
        }
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ServePlanRecordAdatper(getContext(), commonBeans);
    }

    /**
     * Delivered on the main thread because it updates the chooser's name and restarts loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TemporaryServeRecordEvent event) {
        LogUtils.logLzg("event TemporaryServeRecordEvent: ");
        farmId = event.farmId;
        setFarmName(event.farmName);
        // find the page (10 items per page) that holds the item at event.index
        int recordId = event.index + 1;
        // This is a ceiling division of the 1-based position by 10. Index 19 gives 20, pageTemp 2,
        // remainder 0, so page 2; index 20 gives 21, remainder 1, so page 3.
        int pageTemp = recordId / 10;
        int size = recordId % 10;
        if (size == 0) {
            page = pageTemp;
        } else {
            page = pageTemp + 1;
        }
        // Only that page is fetched into an emptied list, unlike refreshServe, which starts from
        // page 1.
        commonBeans.clear();
        getData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy bound the window in which events reach
        // this fragment.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
