/*
 * Shows a new WeatherStationListFragment under an IoT-monitoring title and adds no behavior of its
 * own.
 */
package com.solviza.gardencrop.activity.weather;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.weather.WeatherStationListFragment;

/**
 * 气象站列表
 */

public class WeatherStationListActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setTitle("物联监控");
        setContentFragment(new WeatherStationListFragment());
    }

}
