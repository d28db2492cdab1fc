/*
 * Sets the weather detail title and shows a new WeatherDetailFragment_ as the screen's only
 * content.
 */
package com.solviza.gardencrop.activity.weather;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.weather.WeatherDetailFragment_;

/**
 * 天气详情
 */

public class WeatherDetailActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setTitle("天气详情");
        setContentFragment(new WeatherDetailFragment_());
    }
}
