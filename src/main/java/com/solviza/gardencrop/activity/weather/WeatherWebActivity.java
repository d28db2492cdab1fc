/*
 * Hosts a WeatherWebFragment_ and takes the screen title from the "title" extra. A filter icon is
 * always shown. Tapping it calls the fragment's filter method unless the "type" extra is 3, in
 * which case only the base handling runs.
 */
package com.solviza.gardencrop.activity.weather;

import android.content.Intent;
import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.fragment.weather.WeatherWebFragment;
import com.solviza.gardencrop.fragment.weather.WeatherWebFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 天气中的一系列web页面
 */
@EActivity
public class WeatherWebActivity extends BaseTitleActivity {

    private String webTitle; //标题
    private int type; //来自哪里

    @Override
    protected void setView() {
        setContentFragment(new WeatherWebFragment_());
    }

    @Override
    protected void setData() {
        super.setData();
        Intent intent = getIntent();
        if(intent != null){
            webTitle = intent.getStringExtra("title");
            // type stays 0 when the extras have no "type" entry, so the filter tap still reaches
            // the fragment.
            type = intent.getExtras().getInt("type",0);
        }
        setTitle(webTitle);
        showRightImage(true, R.mipmap.filter);
    }

    @Override
    protected void onRightImageClick(View v) {
        super.onRightImageClick(v);
        if(type != 3){
            ((WeatherWebFragment) getOrginFragment()).filter();
        }


    }
}
