/*
 * Two-block version of the notice view, showing weather warnings and illness and pest notices,
 * each in its own titled MarqueeView. The @AfterViews initView sets both titles from StringUtil
 * once the views are bound. setContent converts each CashNotice list to remind texts and restarts
 * the matching marquee.
 */
package com.solviza.gardencrop.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.CashNotice;
import com.solviza.gardencrop.util.StringUtil;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class WarnAdviceTwoHosView extends ViewBase {
    @ViewById(R.id.mv_weather_warn)
    MarqueeView mv_weather_warn;
    @ViewById(R.id.mv_ill_warn)
    MarqueeView mv_ill_warn;
    @ViewById(R.id.tv_weather_title)
    TextView tv_weather_title;
    @ViewById(R.id.tv_ill_title)
    TextView tv_ill_title;

    public WarnAdviceTwoHosView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarnAdviceTwoHosView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_warn_advice_two_hos;
    }

    @Override
    public void init() {
    }

    @AfterViews
    public void initView() {
        tv_weather_title.setText(StringUtil.getTitle("cashwarning"));
        tv_ill_title.setText(StringUtil.getTitle("cashillnesspest"));
    }

    /**
     * Both lists are reused and cleared on each setContent call, so the marquees show only the
     * latest texts.
     */
    private List<String> weatherStr = new ArrayList<>();
    private List<String> pestStr = new ArrayList<>();

    public void setContent(List<CashNotice> weathers, List<CashNotice> pests) {
        weatherStr.clear();
        pestStr.clear();
        // Each list maps one-to-one and in order. For example, two weather notices and one pest
        // notice give two and one marquee entries.
        for (CashNotice cashNotice : weathers) {
            weatherStr.add(cashNotice.getRemindContent());
        }
        for (CashNotice cashNotice : pests) {
            pestStr.add(cashNotice.getRemindContent());
        }
        mv_weather_warn.startWithList(weatherStr);
        mv_ill_warn.startWithList(pestStr);
    }
}
