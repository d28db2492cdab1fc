/*
 * Sets the weather station title and fills the screen with a new WeatherStationDetailFragment. No
 * extras or data are handled here.
 */
package com.solviza.gardencrop.activity.weather;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.weather.WeatherStationDetailFragment;

/**
 * 气象站详情
 */

public class WeatherStationDetailActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setTitle("气象站");
        setContentFragment(new WeatherStationDetailFragment());
    }
}
