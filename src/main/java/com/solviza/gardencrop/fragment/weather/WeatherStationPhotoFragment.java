/*
 * Pages through the photos of one weather station for a date chosen in the hosting activity.
 * onLoaded reads the station bean from the intent and loads the first page. getData sends the
 * device id, that date and the current page. It parses the reply into pictures, passes them to
 * parseCommonData, and ends the refresh in onAfter. The activity calls reGetData after the date
 * changes.
 */
package com.solviza.gardencrop.fragment.weather;

import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.activity.weather.WeatherStationPhotoActivity;
import com.solviza.gardencrop.adapter.WeatherStationPicAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.WeatherStation;
import com.solviza.gardencrop.bean.WeatherStationPic;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

import org.androidannotations.annotations.EFragment;

/**
 * 气象站相册：按设备和日期分页加载照片
 */
@EFragment
public class WeatherStationPhotoFragment extends BaseRefreshListViewFragment<WeatherStationPic> {
    private WeatherStation weatherStation;

    @Override
    protected void onLoaded() {
        super.onLoaded();
        if (getIntent() != null) {
            weatherStation = (WeatherStation) getIntent().getSerializableExtra("bean");
        }
        getData();
    }

    /**
     * 日期改变后从第一页重新加载
     */
    public void reGetData() {
        refresh();
    }

    @Override
    protected void getData() {
        // A missing bean gives a null device id instead of a crash; the request is still sent.
        String realDeviceId = weatherStation == null ? null : weatherStation.getRealDeviceId();
        // This cast requires the host to be WeatherStationPhotoActivity. Any other host throws
        // ClassCastException, and a detached fragment gets a null activity and a
        // NullPointerException.
        String date = ((WeatherStationPhotoActivity) getActivity()).getDate();
        // The current page is sent as is, so the base class's paging state decides which page of
        // photos comes back.
        OkGoRequest.get().getWeatherStationPhoto(realDeviceId, date, page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                List<WeatherStationPic> beans = JSON.parseArray(data, WeatherStationPic.class);
                parseCommonData(beans);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                RefreshComplete();
            }
        });
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new WeatherStationPicAdapter(getContext(), commonBeans);
    }
}
