/*
 * Lists weather stations by name. Tapping a row opens that station's detail screen, looked up by
 * its id.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.view.View;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.WeatherStation;
import com.solviza.gardencrop.manager.IntentManager;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class WeatherStationAdapter extends CommonAdapter<WeatherStation> {


    public WeatherStationAdapter(Context context, List<WeatherStation> datas) {
        super(context, R.layout.weather_station_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, final WeatherStation weatherStation, int position) {
        holder.setText(R.id.tv_name, weatherStation.getName());
        // The listener captures the station from this bind, so setting it again on each bind keeps
        // a reused row pointing at the station it now shows.
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.goWeatherStationDetail(getContext(), weatherStation.getId());
            }
        });
    }
}
