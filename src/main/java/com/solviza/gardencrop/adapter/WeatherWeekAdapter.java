/*
 * Binds Weather entries into forecast rows in one of two modes, chosen by isHour. Hourly rows show
 * the time and a single temperature, while daily rows show the date, the weekday and a min-max
 * range. Rows in both modes show rain, precipitation chance, wind, humidity and a weather icon.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Weather;
import com.solviza.gardencrop.manager.ImageManager;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class WeatherWeekAdapter extends CommonAdapter<Weather> {
    /**
     * This field is public and is set by the constructor, which always overwrites the default of
     * true.
     */
    public boolean isHour = true;


    public WeatherWeekAdapter(Context context, List<Weather> datas, boolean isHour) {
        super(context, R.layout.weather_week_item, datas);
        this.isHour = isHour;
    }

    @Override
    public void convert(ViewHolder holder, final Weather weather, int position) {
        if (isHour) {
            holder.setText(R.id.tv_date, FormatDate(weather.datetime));
            holder.setText(R.id.tv_temp, weather.temp + "℃");
        } else {
            holder.setText(R.id.tv_date, weather.dateDis + weather.week);
            // For mintem 12 and maxtem 20, this shows 12-20℃.
            holder.setText(R.id.tv_temp, weather.mintem + "-" + weather.maxtem + "℃");
        }
        holder.setText(R.id.tv_rain, weather.rain + "mm");
        holder.setText(R.id.tv_probprecip, weather.probprecip + "%");
        holder.setText(R.id.tv_class, weather.wins + "m/s");
        holder.setText(R.id.tv_rh, weather.rh + "%rh");
        ImageView iv_weather = holder.getView(R.id.iv_weather);
        ImageManager.load(mContext, weather.ossPath, iv_weather, ImageManager.URL_TYPE.NORMAL);
    }

    /**
     * Returns the part after the space only when the text splits into exactly two pieces, so "x
     * 14:00" gives "14:00". Null or empty text, or text that splits into any other number of
     * pieces, gives "".
     */
    private String FormatDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            String strings[] = date.split(" ");
            if (strings.length == 2) {
                return strings[1];
            }
        }
        return "";
    }
}
