/*
 * Hosts the station photo fragment and holds the date filter it uses. setView starts date at
 * today, formatted by DateUtil.getYMD. The filter icon opens a date picker, and picking a date
 * overwrites date and calls the fragment's reGetData so it reloads for that day.
 */
package com.solviza.gardencrop.activity.weather;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.common.utils.DateUtil;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.fragment.weather.WeatherStationPhotoFragment;
import com.solviza.gardencrop.fragment.weather.WeatherStationPhotoFragment_;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.EActivity;

/**
 * 气象站相册
 */
@EActivity
public class WeatherStationPhotoActivity extends BaseTitleActivity {

    /**
     * This is recreated each time the picker opens, so the dialog always starts at today rather
     * than at the last chosen date.
     */
    private Calendar now;

    /**
     * Public and also exposed through getDate. It is kept as a formatted string rather than a
     * Calendar.
     */
    public String date; //时间以及筛选

    public String getDate() {
        return date;
    }

    @Override
    protected void setView() {
        setContentFragment(new WeatherStationPhotoFragment_());
        setTitle("气象站相册");
        showRightImage(true, R.mipmap.filter);
        date = DateUtil.getYMD(new Date());
    }

    @Override
    protected void onRightImageClick(View v) {
        super.onRightImageClick(v);
        chooseTime();
    }

    private void chooseTime() {
        now = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based (January is 0), and the month goes to
                // formatDateYMD unchanged, so that helper receives the zero-based month.
                date = DateUtil.formatDateYMD(year,month,dayOfMonth);//时间筛选
                ((WeatherStationPhotoFragment) getOrginFragment()).reGetData();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
