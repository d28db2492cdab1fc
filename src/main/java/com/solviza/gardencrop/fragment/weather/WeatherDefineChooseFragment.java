/*
 * Dialog that collects a date range and one or more weather measurement types, validates them and
 * hands a query URL to the caller. onCreateDialog inflates and binds the layout and presets the
 * end date to today. The date labels open pickers that write startTime and endTime. The confirm
 * button runs check, which also fills types, and then goWeatherDefine builds a URL either for the
 * current location or for a weather station, as chosen by setType. That URL goes to OnSureListener
 * before the dialog dismisses. The station id, type and listener setters must be called before
 * confirm for their values to take effect.
 */
package com.solviza.gardencrop.fragment.weather;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.utils.DateUtil;
import com.common.utils.ScreenUtil;
import com.common.utils.ToastUtil;
import com.solviza.amap.location.LocationManager;
import com.solviza.base.manager.LogUtils;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.base.BaseDialogFragment;
import com.solviza.gardencrop.config.UrlValueOther;

import java.util.Calendar;
import java.util.Date;

/**
 * 气象指标选择
 */
public class WeatherDefineChooseFragment extends BaseDialogFragment {

    @Bind(R.id.tv_time_start)
    TextView tvTimeStart;
    @Bind(R.id.tv_time_end)
    TextView tvTimeEnd;
    @Bind(R.id.cb_01)
    CheckBox cb01;
    @Bind(R.id.cb_02)
    CheckBox cb02;
    @Bind(R.id.cb_03)
    CheckBox cb03;
    @Bind(R.id.cb_04)
    CheckBox cb04;
    @Bind(R.id.cb_05)
    CheckBox cb05;
    @Bind(R.id.cb_06)
    CheckBox cb06;
    @Bind(R.id.cb_07)
    CheckBox cb07;
    private View view;
    private Dialog dialog;
    private String weatherStationId;

    /**
     * Reset to the current time each time a picker opens.
     */
    Calendar now = null;
    /**
     * Null until the user picks a start date, so check rejects confirm until then.
     */
    private String startTime;
    private String endTime;
    /**
     * Comma-joined type keys, assigned inside check and then read by goWeatherDefine.
     */
    private String types;
    public OnSureListener onSureListener;
    /**
     * true builds the location-based URL and false the station-based one.
     */
    private boolean isWeather = true;

    public void setWeatherStationId(String weatherStationId) {
        this.weatherStationId = weatherStationId;
    }

    public void setType(boolean isWeather) {
        this.isWeather = isWeather;
    }

    @OnClick({R.id.bt_cancel, R.id.bt_sure, R.id.tv_time_start, R.id.tv_time_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_sure:
                if(check()){
                    goWeatherDefine();
                }
                break;
            case R.id.tv_time_start:
                chooseStartTime();
                break;
            case R.id.tv_time_end:
                chooseEndTime();
                break;
        }
    }



    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Views are bound right after inflating, so the fields exist before the dialog is shown.
        view = LayoutInflater.from(context).inflate(R.layout.weather_define_choose, null);
        ButterKnife.bind(this, view);
        now = Calendar.getInstance();
        // The end date defaults to today, so only the start date must be picked before confirming.
        endTime = DateUtil.getYMD(new Date());
        tvTimeEnd.setText(endTime);
        // Dialog width is 80% of the screen width, e.g. 1080 px gives 864.
        setWidth((int) (ScreenUtil.getWidthPx(context) * 0.8));
        dialog = createCenterDialog(view);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone.
        ButterKnife.unbind(this);
    }


    private void chooseStartTime() {
        // Each picker opens on today, not on the previously chosen date.
        now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,int month, int dayOfMonth) {
                startTime = formatDate(year, month, dayOfMonth);
                tvTimeStart.setText(startTime);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void chooseEndTime() {
        now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int month, int dayOfMonth) {
                endTime = formatDate(year, month, dayOfMonth);
                tvTimeEnd.setText(endTime);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private String formatDate(int year, int month, int day) {
        // DatePicker months start at 0, so 1 is added; month 0 becomes "1" before addZero.
        return year + "-" + DateUtil.addZero((month + 1) + "") + "-" + DateUtil.addZero(day + "");
    }

    private void goWeatherDefine() {
        String params;
        String url;
        if(isWeather){
            // Index 0 is used as lon and index 1 as lat in the query.
            double[] lonLat = LocationManager.get().getLonLat(getContext());
            String lon = lonLat[0] + "";
            String lat = lonLat[1] + "";
            // types is already comma-joined by getTypes, e.g. "temperature,windSpeed".
            params = "?lon=" + lon + "&lat=" + lat + "&startTime=" + startTime + "&endTime=" + endTime + "&types=" + types;
            url = UrlValueOther.WEATHER_DEFING + params;
        }else {
            params = "?id=" + weatherStationId + "&startTime=" + startTime + "&endTime=" + endTime + "&types=" + types;
            url = UrlValueOther.WEATHER_STATION_CHART_FILTER + params;
        }

        // With no listener set, the URL is discarded but the dialog still dismisses.
        if(onSureListener!=null){
            onSureListener.sure(url);
        }
        dismiss();
    }

    /**
     * Rules are checked in order, and the first failure shows a toast and returns false. types is
     * assigned here as a side effect.
     */
    private boolean check() {
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showShort(context, "请选择开始日期");
            return false;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showShort(context, "请选择结束日期");
            return false;
        }
        types = getTypes();
        if (TextUtils.isEmpty(types)) {
            ToastUtil.showShort(context, "请选择类型");
            return false;
        }

        // Both dates are parsed at midnight, so the comparisons work in whole days.
        long timeStart = DateUtil.getTimeMillisFromDate(startTime+" 00:00:00");
        long timeEnd = DateUtil.getTimeMillisFromDate(endTime+" 00:00:00");
        // Equal dates are rejected, so a range must span at least one day.
        if (timeStart == timeEnd) {
            ToastUtil.showShort(context, "不能选择相同的日期");
            return false;
        }
        if (timeStart > timeEnd) {
            ToastUtil.showShort(context, "开始时间不能大于结束时间");
            return false;
        }
        // An end date after today's midnight is rejected; today itself is allowed.
        long timeNow = DateUtil.getTimeMillisFromDate(DateUtil.getYMD(new Date())+ " 00:00:00");
        if(timeEnd>timeNow){
            ToastUtil.showShort(context, "结束日期不能超过当天");
            return false;
        }
        // Integer day count: dates 61 days apart give 61 > 60 and are rejected, while 60 days
        // apart passes.
        if((timeEnd-timeStart)/(24*60*60*1000)>60){
            ToastUtil.showShort(context, "请选择60天内的日期");
            return false;
        }
        return true;
    }

    /**
     * Builds a comma-joined list in check-box order; e.g. cb01 and cb03 checked gives
     * "soilHumidity,temperature".
     */
    private String getTypes() {
        String types = "";
        if (cb01.isChecked()) {
            types = types + "soilHumidity" + ",";
        }
        if (cb02.isChecked()) {
            types = types + "soilTemperature" + ",";
        }
        if (cb03.isChecked()) {
            types = types + "temperature" + ",";
        }
        if (cb04.isChecked()) {
            types = types + "rainfallHistory" + ",";
        }
        if (cb05.isChecked()) {
            types = types + "illumination" + ",";
        }
        if (cb06.isChecked()) {
            types = types + "windSpeed" + ",";
        }
        if (cb07.isChecked()) {
            types = types + "airHumidity" + ",";
        }
        if (!TextUtils.isEmpty(types)) {
            // Removes the trailing comma; with nothing checked the result stays empty and check
            // rejects it.
            types = types.substring(0, types.length() - 1);
        }
        LogUtils.logLzg("types:" + types);
        return types;
    }



    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    /**
     * Receives the finished query URL when the user confirms valid input.
     */
    public interface OnSureListener {
        void sure(String url);
    }

}
