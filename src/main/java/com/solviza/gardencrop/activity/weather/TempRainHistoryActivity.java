/*
 * Draws a chart of the current year's rain or temperature history, chosen by the "type" extra: 1,
 * or no extra, means rain, and any other value means temperature. onCreate attaches the chart's
 * viewport listener and then requests the history. Each response list is turned into point maps in
 * pointInfos and handed to the chart. The two radio buttons redraw from the cached list, using
 * either the per-entry values or the accumulated ones, and set the chart's computeSumEnable flag.
 * The listener writes the visible date and value, with a unit that depends on type, into two text
 * views.
 */
package com.solviza.gardencrop.activity.weather;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.common.utils.DateUtil;
import com.solviza.base.activity.BaseActivity;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.RainHistory;
import com.solviza.gardencrop.bean.TempHistory;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solmera.chart.ChartsViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class TempRainHistoryActivity extends BaseActivity {

    @ViewById(R.id.chart_view)
    ChartsViewLayout chartView;
    @ViewById
    TextView tv_range;
    @ViewById
    TextView tv_sum;

    private String year; //年份
    /**
     * Only one of the two lists is ever filled, depending on type. Keeping it lets the radio
     * buttons redraw without another request.
     */
    private List<RainHistory> rainHistories;
    private List<TempHistory> tempHistories;
    /**
     * 1 means rain shown in mm; any other value means temperature shown in ℃.
     */
    private int type;

    /**
     * Empty override, so nothing happens when the base class calls this.
     */
    @Override
    protected void setScreenPortrait(boolean portrait) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_temp_rain_history);
        initView();
        initData();
    }

    private void initView() {
        chartView.setListener(new ChartsViewLayout.ViewportDataChangeListener() {
            @Override
            public void getChangeData(Map map) {
                LogUtils.logLzg("map" + map.toString());
                String date = (String) map.get("date");
                float value;
                // In sum mode the chart's map carries "sumValue", otherwise "value". The (float)
                // cast on an Object unboxes a Float, so any other boxed type here throws
                // ClassCastException.
                if(chartView.computeSumEnable){
                    value = (float) map.get("sumValue");
                }else{
                    value = (float) map.get("value");
                }
                tv_range.setText(date);
                // For example, type 1 and a value of 12.5 display "12.5mm", while type 2 displays
                // "12.5℃".
                if(1 == type){
                    tv_sum.setText(value + "mm");
                }else{
                    tv_sum.setText(value + "℃");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    private void initData() {
        year = DateUtil.getYNow();
        chartView.init();
        // The default of 1 makes rain the series shown when the extra is missing.
        type = getIntent().getIntExtra("type",1);
        if(1 == type){
            getRainHistory();//获取降雨历史
            chartView.isTemp = false;
        }else{
            getTempHistory();//获取温度历史
            chartView.isTemp = true;
        }
    }

    @Click({R.id.iv_back, R.id.rb_day,R.id.rb_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_day:
                // rb_day turns sum mode on and draws the per-entry values (rain or temperature).
                // rb_year turns it off and draws the accumulated values.
                chartView.computeSumEnable = true;
                // This redraws from the cached list without a request. If nothing has loaded yet,
                // dealRain or dealTemp calls showNoData.
                if(type == 1){
                    dealRain(true);
                }else{
                    dealTemp(true);
                }
                break;
            case R.id.rb_year:
                chartView.computeSumEnable = false;
                if(type == 1){
                    dealRain(false);
                }else{
                    dealTemp(false);
                }
                break;
        }
    }
    private void getRainHistory() {
        OkGoRequest.get().getRainHistory(context, year, new DialogCallback(context) {
            @Override
            public void onSucess(String data) {
                // An empty response calls showNoData and leaves the cached list unchanged.
                if (TextUtils.isEmpty(data)) {
                    showNoData();
                } else {
                    rainHistories = JSON.parseArray(data, RainHistory.class);
                    LogUtils.logLzg(rainHistories.size() + "雨");
                    // The first draw after loading uses the accumulated values, the same as
                    // pressing rb_year.
                    dealRain(false);
                }
            }
        });
    }
    ///展示数据
    private void dealRain(boolean day) {

        // A null or empty list calls showNoData and leaves the chart's previous points alone.
        // Otherwise each entry becomes one map with "rain" and "date" keys, so three entries give
        // three points.
        if(rainHistories != null && rainHistories.size()>0){
            // pointInfos is shared by both series and by every redraw. Without this clear, each
            // redraw would append its points after the old ones.
            pointInfos.clear();
            for(int i = 0;i<rainHistories.size();i++){
                HashMap itemMap = new HashMap();
                if(day){
                    itemMap.put("rain",rainHistories.get(i).rain);//日平均/总雨量
                }else{
                    itemMap.put("rain",rainHistories.get(i).accRain);
                }
                itemMap.put("date",rainHistories.get(i).date);
                pointInfos.add(itemMap);
            }
            chartView.generateDefaultData(pointInfos);
        }else{
            showNoData();
        }
    }
    /**
     * The same list instance is rebuilt and passed to generateDefaultData on every draw.
     */
    ArrayList<HashMap> pointInfos = new ArrayList<>();

    private void getTempHistory() {
        OkGoRequest.get().getTempHistory(context, year, new DialogCallback(context) {
            @Override
            public void onSucess(String data) {
                if (TextUtils.isEmpty(data)) {
                    showNoData();
                } else {
                    tempHistories = JSON.parseArray(data, TempHistory.class);
                    LogUtils.logLzg(tempHistories.size() + "温度");
                    dealTemp(false);
                }
            }
        });
    }

    private void dealTemp(boolean day) {
        // Works like dealRain, except each point map uses the "temperature" key and takes
        // temperature or accTemperature.
        if(tempHistories != null && tempHistories.size()>0){
            pointInfos.clear();
            for(int i = 0;i<tempHistories.size();i++){
                HashMap itemMap = new HashMap();
                if(day){
                    itemMap.put("temperature",tempHistories.get(i).temperature);
                }else{
                    itemMap.put("temperature",tempHistories.get(i).accTemperature);
                }
                itemMap.put("date",tempHistories.get(i).date);
                pointInfos.add(itemMap);
            }
            chartView.generateDefaultData(pointInfos);
        }else{
            showNoData();
        }
    }
}
