/*
 * Shows current weather and an hourly or daily forecast strip for the device's location. After the
 * base fragment reports loading, initData reads longitude and latitude and getWeatherDetail
 * requests the weather. fillData then splits the JSON reply into three raw strings held in fields.
 * Current conditions and the two accumulation rows with their rate arrows are drawn once. The
 * forecast strip is rebuilt from the hour or day string on each radio click, so switching never
 * refetches.
 */
package com.solviza.gardencrop.fragment.weather;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.common.view.HorizontalListView;
import com.solviza.amap.location.LocationManager;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.WeatherWeekAdapter;
import com.solviza.gardencrop.bean.Weather;
import com.solviza.gardencrop.bean.WeatherNowVo;
import com.solviza.gardencrop.manager.ImageManager;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.fg_weather_detail)
public class WeatherDetailFragment extends BaseFragment {

    @ViewById(R.id.hlv_weather)
    HorizontalListView hlvWeather;
    @ViewById(R.id.tv_address)
    TextView tvAddress;
    @ViewById(R.id.tv_date)
    TextView tvDate;
    @ViewById(R.id.tv_temp)
    TextView tvTemp;
    @ViewById(R.id.iv_icon)
    ImageView ivIcon;
    @ViewById(R.id.tv_rain_all)
    TextView tvRainAll;
    @ViewById(R.id.tv_temp_all)
    TextView tvTempAll;
    /**
     * Bound by field name to the same ids as tvRainAll and tvTempAll; fillWeatherToday writes
     * through these lowercase fields.
     */
    @ViewById
    TextView tv_rain_all;
    @ViewById
    TextView tv_temp_all;
    @ViewById
    TextView tv_rh;
    @ViewById
    TextView tv_rain;
    @ViewById
    TextView tv_wins;
    @ViewById
    TextView tv_wind;
    @ViewById
    LinearLayout ll_bottom;
    @ViewById
    TextView tv_rain_rate;
    @ViewById
    TextView tv_temp_rate;
    @ViewById
    LinearLayout ll_all;
    @ViewById
    ImageView iv_temp_rate;
    @ViewById
    ImageView iv_rain_rate;
    /**
     * Raw JSON from the last reply, kept so the hour and day buttons can redraw the strip without
     * a request; null until a reply arrives, which fillWeather treats as no data.
     */
    private String weatherToday;
    private String weatherDay;
    private String weatherHour;
    private WeatherDefineChooseFragment weatherDefineChooseFragment;

    @Click({R.id.rbt_hour, R.id.rbt_day, R.id.ll_temp, R.id.ll_rain, R.id.bt_order, R.id.tv_define})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rbt_hour: //选择时
                fillWeather(weatherHour, true);
                break;
            case R.id.rbt_day: //选择天
                fillWeather(weatherDay, false);
                break;
            case R.id.ll_temp://累积积温
                IntentManager.goTempRainHistory(getActivity(), 2);
                break;
            case R.id.ll_rain://累积降雨
                IntentManager.goTempRainHistory(getActivity(), 1);
                break;
            case R.id.tv_define://自定义查询
                weatherDefineChoose();
                break;
        }
    }

    /**
     * The dialog is created once and reused, and its sure listener is set again before every show;
     * the returned URL opens in the web screen with 1 and an empty string as the last two
     * arguments.
     */
    private void weatherDefineChoose() {
        if (weatherDefineChooseFragment == null) {
            weatherDefineChooseFragment = new WeatherDefineChooseFragment();
        }
        weatherDefineChooseFragment.setOnSureListener(new WeatherDefineChooseFragment.OnSureListener() {
            @Override
            public void sure(String url) {
                IntentManager.goWeatherWeb(getContext(), "自定义查询", url, 1, "");
            }
        });
        weatherDefineChooseFragment.show(getChildFragmentManager(), "weatherDefineChooseFragment");
    }

    @Override
    public int getViewId() {
        return R.layout.fg_weather_detail;
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        initData();

    }

    private void initData() {
        // Index 0 is used as longitude and 1 as latitude; concatenating with an empty string turns
        // 120.15 into "120.15" for the request.
        double[] lonLat = LocationManager.get().getLonLat(getContext());
        String lon = lonLat[0] + "";
        String lat = lonLat[1] + "";
        getWeatherDetail(lon, lat);
    }

    public void getWeatherDetail(String lon, String lat) {
        // onSucess skips empty replies; a reply missing any of the three keys makes fillData throw
        // JSONException before anything is drawn, and the exception is only printed.
        OkGoRequest.get().getWeather(lon, lat, new DialogCallback(getActivity()) {
            @Override
            public void onSucess(String data) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        fillData(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * All three keys are read before any drawing, so one missing key aborts the whole fill; the
     * hourly strip is what appears after load.
     */
    private void fillData(String data) throws org.json.JSONException {
        JSONObject jo = new JSONObject(data);
        weatherToday = jo.getString("weatherNowVo");
        weatherDay = jo.getString("weatherForecastVoList");
        weatherHour = jo.getString("weatherTodayVoList");
        fillWeatherToday(weatherToday);
        fillWeather(weatherHour, true);
    }

    private void fillWeatherToday(String weatherTodayVo) {
        if (!TextUtils.isEmpty(weatherTodayVo)) {
            // Example: conditionstext "Sunny" and temp 25 give "Sunny 25℃"; humidity, rain and
            // wind speed get their labels and units appended the same way.
            WeatherNowVo weather = JSON.parseObject(weatherTodayVo, WeatherNowVo.class);
            tvTemp.setText(weather.conditionstext + " " + weather.temp + "℃");
            tv_rh.setText("湿度: " + weather.rh + "%rh");
            tv_rain.setText("降雨: " + weather.rain + "mm");
            tv_wins.setText("风速: " + weather.wins + "m/s");
            if (getContext() != null) {
                ImageManager.load(getContext(), weather.ossPath, ivIcon, ImageManager.URL_TYPE.NORMAL);
            }

            tv_temp_all.setText(weather.temp0 + "℃");
            tv_rain_all.setText(weather.proRain + "mm");

            fillRate(iv_temp_rate, tv_temp_rate, weather.temp0Rate);
            fillRate(iv_rain_rate, tv_rain_rate, weather.proRainRate);
        }
    }

    /**
     * A leading minus picks the down arrow and yellow text, anything else the up arrow and green;
     * every minus is then removed, so "-3.5%" shows as "3.5%" with a down arrow. An empty or null
     * rate only hides the arrow and leaves the old text.
     */
    private void fillRate(ImageView iv, TextView tv, String rate) {
        if (!TextUtils.isEmpty(rate)) {
            if (rate.startsWith("-")) {
                iv.setImageResource(R.mipmap.down_rate);
                tv.setTextColor(getResources().getColor(R.color.yellow_FFB100));
            } else {
                iv.setImageResource(R.mipmap.up_rate);
                tv.setTextColor(getResources().getColor(R.color.green_main));
            }
            iv.setVisibility(View.VISIBLE);
            tv.setText(rate.replace("-", ""));
        } else {
            iv.setVisibility(View.GONE);
        }

    }

    /**
     * Each call installs a fresh adapter, passing isHour on to WeatherWeekAdapter; on empty input
     * a toast appears and the previous strip stays.
     */
    private void fillWeather(String weather, boolean isHour) {
        if (TextUtils.isEmpty(weather)) {
            toast(R.string.no_data);
        } else {
            List<Weather> weathers = JSON.parseArray(weather, Weather.class);
            hlvWeather.setAdapter(new WeatherWeekAdapter(getActivity(), weathers, isHour));
        }
    }
}
