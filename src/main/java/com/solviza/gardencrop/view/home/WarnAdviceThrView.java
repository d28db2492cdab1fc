/*
 * Shows three scrolling notice blocks, each with its own title and MarqueeView: weather warnings,
 * illness and pest notices, and expert advice. initView fills the three titles from StringUtil
 * once the views are bound. setContent maps each notice list to its remind texts and restarts the
 * matching marquee.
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
public class WarnAdviceThrView extends ViewBase {
    @ViewById(R.id.mv_weather_warn)
    MarqueeView mv_weather_warn;
    @ViewById(R.id.mv_ill_warn)
    MarqueeView mv_ill_warn;
    @ViewById(R.id.mv_expore)
    MarqueeView mv_expore;
    @ViewById(R.id.tv_weather_title)
    TextView tv_weather_title;
    @ViewById(R.id.tv_ill_title)
    TextView tv_ill_title;
    @ViewById(R.id.tv_expore_title)
    TextView tv_expore_title;

    public WarnAdviceThrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarnAdviceThrView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_warn_advice_thr;
    }

    @Override
    public void init() {
    }

    @AfterViews
    public void initView() {
        // The titles are looked up by fixed keys whenever initView runs, and setContent never
        // changes them.
        tv_weather_title.setText(StringUtil.getTitle("cashwarning"));
        tv_ill_title.setText(StringUtil.getTitle("cashillnesspest"));
        tv_expore_title.setText(StringUtil.getTitle("expertadvice"));
    }

    /**
     * Each list belongs to this view, is reused across calls and is cleared first, so a new
     * setContent replaces the previous texts rather than adding to them.
     */
    private List<String> weatherStr = new ArrayList<>();
    private List<String> pestStr = new ArrayList<>();
    private List<String> exportStr = new ArrayList<>();

    public void setContent(List<CashNotice> weathers, List<CashNotice> pests, List<CashNotice> exports) {
        weatherStr.clear();
        pestStr.clear();
        exportStr.clear();
        // The three lists are handled independently. For example, three weather notices, no pest
        // notices and one advice notice give marquees of three, zero and one entries.
        for (CashNotice cashNotice : weathers) {
            weatherStr.add(cashNotice.getRemindContent());
        }
        for (CashNotice cashNotice : pests) {
            pestStr.add(cashNotice.getRemindContent());
        }
        for (CashNotice cashNotice : exports) {
            exportStr.add(cashNotice.getRemindContent());
        }
        mv_weather_warn.startWithList(weatherStr);
        mv_ill_warn.startWithList(pestStr);
        mv_expore.startWithList(exportStr);
    }
}
