/*
 * Hosts a WebView for weather pages. onLoaded reads a url, a type and an id from the intent, then
 * has WebService set up the WebView and load the url with parameters added. filter opens a dialog
 * fragment, reused across calls, and gives it the type flag and the station id. When the dialog is
 * confirmed it returns a new url, which replaces the stored one and is loaded. onDestroy tears the
 * WebView down.
 */
package com.solviza.gardencrop.fragment.weather;

import android.webkit.WebView;

import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.web.WebService;

import org.androidannotations.annotations.EFragment;

/**
 * 天气web页面（自定义查询、气象站历史查询）；筛选重新选择指标和日期后加载新页面
 */
@EFragment
public class WeatherWebFragment extends BaseFragment {

    private WebView webView;
    private WebService webService;
    private WeatherDefineChooseFragment weatherDefineChooseFragment;
    private String url;
    /**
     * Defaults to 0 when the intent lacks it, which filter treats as a station query.
     */
    private int type;
    private String id;

    @Override
    public int getViewId() {
        return R.layout.fg_weather_web;
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            type = getIntent().getIntExtra("type", 0);
            id = getIntent().getStringExtra("id");
        }
        webView = (WebView) findViewById(R.id.wv_weather);
        webService = new WebService(getContext(), webView);
        webService.setChildFragmentManager(getChildFragmentManager());
        webService.initWebView();
        webService.loadUrlAddParams(url);
    }

    /**
     * 筛选：type 1 按当前位置查询，其他按气象站查询
     */
    public void filter() {
        if (weatherDefineChooseFragment == null) {
            weatherDefineChooseFragment = new WeatherDefineChooseFragment();
        }
        // Only type 1 becomes true here; every other value, including the default 0, selects the
        // station query.
        weatherDefineChooseFragment.setType(type == 1);
        weatherDefineChooseFragment.setWeatherStationId(id);
        // The listener is set again on each filter call and replaces the previous one. The
        // confirmed url updates the stored url and is loaded into the same WebView.
        weatherDefineChooseFragment.setOnSureListener(new WeatherDefineChooseFragment.OnSureListener() {
            @Override
            public void sure(String url) {
                WeatherWebFragment.this.url = url;
                webService.loadUrlAddParams(url);
            }
        });
        weatherDefineChooseFragment.show(getChildFragmentManager(), "weatherDefineChooseFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when onLoaded never ran, because webView is then still null.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
