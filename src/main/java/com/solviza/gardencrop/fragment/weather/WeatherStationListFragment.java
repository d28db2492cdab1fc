/*
 * Shows the weather stations of one farm in a pull-to-refresh list. onLoaded reads the farm id
 * from the intent and starts the first fetch. getData requests the whole list, parses the JSON
 * array into WeatherStation beans and passes them to the base class through parseCommonData.
 * onAfter then ends the refresh indicator.
 */
package com.solviza.gardencrop.fragment.weather;

import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.WeatherStationAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.WeatherStation;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

/**
 * 农场的气象站列表（extra "id" 为农场id），不分页，下拉刷新
 */
public class WeatherStationListFragment extends BaseRefreshListViewFragment<WeatherStation> {
    private String farmId;

    @Override
    protected void initPrlvView() {
        super.initPrlvView();
        // Only pull-down is enabled, because the list is not paged and a pull-up would have
        // nothing more to load.
        setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // Without an intent, farmId stays null and the request is still sent with null.
        if (getIntent() != null) {
            farmId = getIntent().getStringExtra("id");
        }
        getData();
    }

    @Override
    protected void getData() {
        // The request sends no page number, so page is held at 1 for every load.
        page = 1;
        OkGoRequest.get().getWeatherStationList(farmId, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                List<WeatherStation> beans = JSON.parseArray(data, WeatherStation.class);
                parseCommonData(beans);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Runs after the base onAfter, so the pull indicator is reset once each request
                // finishes.
                RefreshComplete();
            }
        });
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new WeatherStationAdapter(getContext(), commonBeans);
    }
}
