/*
 * A header view showing current weather and a two-day forecast. setWeather fills the condition,
 * temperature, date text and icon, plus rain, humidity and wind with unit suffixes. When the
 * forecast list holds at least three entries, it also fills the two forecast slots from entries 1
 * and 2. setMapperName and setPlaceName set two independent labels. Every setter writes to bound
 * child views, so it needs binding to have happened first.
 */
package com.solviza.gardencrop.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.HomePlace;
import com.solviza.gardencrop.bean.WeatherForecastVo;
import com.solviza.gardencrop.bean.WeatherNowVo;
import com.solviza.gardencrop.bean.WeatherVo;
import com.solviza.gardencrop.manager.ImageManager;
import com.solviza.gardencrop.widget.AutoFitTextView;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class WeatherHeadView extends ViewBase {
    @ViewById(R.id.tv_date_and_week)
    TextView dateAndWeekTv;

    @ViewById(R.id.tv_temperature)
    AutoFitTextView temperatureTv;
    @ViewById(R.id.tv_conditionstext)
    TextView tv_conditionstext;
    @ViewById(R.id.img_weather)
    ImageView weatherImg;
    @ViewById(R.id.tv_rain)
    TextView tv_rain;
    @ViewById(R.id.tv_rh)
    TextView tv_rh;
    @ViewById(R.id.tv_wins)
    TextView tv_wins;

    @ViewById(R.id.tv_week_one)
    TextView tv_week_one;
    @ViewById(R.id.tv_week_two)
    TextView tv_week_two;
    @ViewById(R.id.tv_temperature_one)
    TextView tv_temperature_one;
    @ViewById(R.id.tv_temperature_two)
    TextView tv_temperature_two;
    @ViewById(R.id.img_one)
    ImageView img_one;
    @ViewById(R.id.img_two)
    ImageView img_two;
    @ViewById(R.id.tv_place_name)
    TextView tv_place_name;
    @ViewById(R.id.tv_map_name)
    TextView tv_map_name;

    /**
     * Kept from the constructor and passed to ImageManager.load for each weather icon.
     */
    private Context ctx;
    private WeatherNowVo weatherNowVo;
    private List<WeatherForecastVo> weatherForecastVoList;
    /**
     * Hold the forecast entries shown in the first and second slots by the last setWeather that
     * had enough data.
     */
    private WeatherForecastVo firstVo;
    private WeatherForecastVo secVo;

    public WeatherHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
    }

    public WeatherHeadView(Context context) {
        super(context);
        ctx = context;
    }

    @Override
    public int getViewId() {
        return R.layout.view_weather_head;
    }

    @Override
    public void init() {
    }

    public void setWeather(WeatherVo weather){
        // Both weather and its WeatherNowVo must be non-null, because the fields of the
        // current-weather object are read right away.
        weatherNowVo = weather.getWeatherNowVo();
        weatherForecastVoList = weather.getWeatherForecastVoList();
        tv_conditionstext.setText(weatherNowVo.getConditionstext());
        temperatureTv.setText(weatherNowVo.getTemp());
        dateAndWeekTv.setText(weatherNowVo.getDatetime());
        ImageManager.load(ctx, weatherNowVo.getOssPath(), weatherImg, ImageManager.URL_TYPE.NORMAL);
        // The raw value is joined to a unit by string concatenation. For example, a rain value of
        // 2.5 shows as "2.5mm" and a humidity of 60 as "60%rh".
        tv_rain.setText(weatherNowVo.getRain() + "mm");
        tv_rh.setText(weatherNowVo.getRh() + "%rh");
        tv_wins.setText(weatherNowVo.getWins() + "级");

        // Entry 0 is never shown here. With three entries, index 1 fills slot one and index 2
        // fills slot two. With a null or shorter list, the forecast slots keep whatever they
        // showed before.
        if(weatherForecastVoList != null && weatherForecastVoList.size() >= 3){
            firstVo = weatherForecastVoList.get(1);
            secVo = weatherForecastVoList.get(2);
            tv_week_one.setText(firstVo.getWeek());
            tv_week_two.setText(secVo.getWeek());
            // Shows the range as min-max, so 12 and 20 become "12-20".
            tv_temperature_one.setText(firstVo.getMintem() + "-" + firstVo.getMaxtem());
            tv_temperature_two.setText(secVo.getMintem() + "-" + secVo.getMaxtem());
            ImageManager.load(ctx, firstVo.getOssPath(), img_one, ImageManager.URL_TYPE.NORMAL);
            ImageManager.load(ctx, secVo.getOssPath(), img_two, ImageManager.URL_TYPE.NORMAL);
        }
    }

    public void setMapperName(HomePlace homePlace) {
        // homePlace must be non-null; only its name is shown.
        tv_map_name.setText(homePlace.getName());
    }

    public void setPlaceName(String placeName) {
        tv_place_name.setText(placeName);
    }
}
