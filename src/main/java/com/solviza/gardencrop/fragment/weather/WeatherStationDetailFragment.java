/*
 * Shows one weather station's latest readings, online state and photos. onLoaded reads the station
 * id from the intent extra "id" and requests the detail. The parsed WeatherStationDetail is kept
 * in a field, then fillWeatherStationInfo writes the readings and state and hands the photo list
 * to updataPhotos. Button clicks use the stored id to open a history chart in a web screen, or the
 * stored detail to open the photo screen; the photo button does nothing until a reply has arrived.
 */
package com.solviza.gardencrop.fragment.weather;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.WeatherStationPicAdapter;
import com.solviza.gardencrop.bean.WeatherStationDetail;
import com.solviza.gardencrop.bean.WeatherStationPic;
import com.solviza.gardencrop.config.UrlValueOther;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

public class WeatherStationDetailFragment extends BaseFragment {

    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_weather)
    TextView tvWeather;
    @Bind(R.id.tv_rh)
    TextView tvRh;
    @Bind(R.id.tv_rain)
    TextView tvRain;
    @Bind(R.id.tv_light)
    TextView tvLight;
    @Bind(R.id.tv_wins)
    TextView tvWins;
    @Bind(R.id.tv_wind)
    TextView tvWind;
    @Bind(R.id.view_no_data)
    View viewNoData;
    @Bind(R.id.bt_photo)
    Button bt_photo;
    @Bind(R.id.lv_pthoto)
    ListView lv_pthoto;
    private WeatherStationDetail weatherStationDetail;
    private String id;

    @OnClick({R.id.bt_history, R.id.bt_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_history://历史查询
                goWeatherStationHistory();
                break;
            case R.id.bt_photo://历史照片
                if (weatherStationDetail != null) {
                    IntentManager.goWeatherStationPhoto(getContext(), weatherStationDetail.weatherStation);
                }
                break;
        }
    }

    private void goWeatherStationHistory() {
        // Example: an id of "42" appends "?id=42" to the chart address, and the same id is passed
        // on as the last argument after 2.
        String url = UrlValueOther.WEATHER_STATION_CHART + "?id=" + id;
        IntentManager.goWeatherWeb(getContext(), "历史查询", url, 2, id);
    }

    @Override
    public int getViewId() {
        return R.layout.weather_station_detail;
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // id must be set before the request and before any history click, since both read it.
        id = getIntent().getStringExtra("id");
        getWeatherStationDetail();
    }

    public void getWeatherStationDetail() {
        OkGoRequest.get().getWeatherStationDetail(id, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                // The parsed result is stored even when it is null, replacing any earlier detail,
                // and only a non-null result is drawn.
                weatherStationDetail = JSON.parseObject(data, WeatherStationDetail.class);
                if (weatherStationDetail != null) {
                    fillWeatherStationInfo(weatherStationDetail);
                }
            }
        });
    }

    private void fillWeatherStationInfo(WeatherStationDetail detail) {
        // An empty or null ta_ is shown as a blank rather than passed to setText.
        tvWeather.setText(TextUtils.isEmpty(detail.ta_) ? "" : detail.ta_);
        tvRh.setText("湿度：" + detail.humidity);
        tvRain.setText("降雨：" + detail.rainfall);
        tvLight.setText("光照：" + detail.illuminance);
        tvWins.setText("风速：" + detail.windSpeed);
        tvWind.setText("风向：" + detail.windDirection);
        tv_name.setText(detail.weatherStation.getName());
        // Only the exact state "online" gets the online label and green dot; any other value shows
        // offline with the gray dot.
        if (detail.weatherStation.getState().equals("online")) {
            tvState.setText("在线");
            tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.shixinyuan_green), null, null, null);
        } else {
            tvState.setText("离线");
            tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.shixinyuan_gray), null, null, null);
        }
        //是否有照片
        updataPhotos(detail.weatherStationPic);
    }

    /**
     * A null list changes nothing; an empty list disables the photo button and shows the no-data
     * view without hiding the list; a non-empty list hides no-data, shows the list, enables the
     * button and installs a new adapter.
     */
    private void updataPhotos(List<WeatherStationPic> beans) {
        if (beans != null) {
            if (beans.size() > 0) {
                viewNoData.setVisibility(View.GONE);
                lv_pthoto.setVisibility(View.VISIBLE);
                bt_photo.setEnabled(true);
                lv_pthoto.setAdapter(new WeatherStationPicAdapter(getContext(), beans));
            } else {
                bt_photo.setEnabled(false);
                viewNoData.setVisibility(View.VISIBLE);
            }
        }

    }
}
