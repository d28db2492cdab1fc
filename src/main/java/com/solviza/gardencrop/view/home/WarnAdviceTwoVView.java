/*
 * A home-screen panel with two scrolling marquees and their titles. setContent takes the
 * getRemindContent text of each CashNotice, sending the first list to mv_ill_warn and the second
 * to mv_expore. It also sets the caption over mv_ill_warn to the given title. The expert-advice
 * caption comes from StringUtil in initView once the views are bound.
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
public class WarnAdviceTwoVView extends ViewBase {
    public WarnAdviceTwoVView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarnAdviceTwoVView(Context context) {
        super(context);
    }

    @ViewById(R.id.mv_ill_warn)
    MarqueeView mv_ill_warn;
    @ViewById(R.id.mv_expore)
    MarqueeView mv_expore;
    @ViewById(R.id.tv_ill_title)
    TextView tv_ill_title;
    @ViewById(R.id.tv_expore_title)
    TextView tv_expore_title;
    /**
     * These buffers are reused across calls and cleared at the start of setContent, so a repeat
     * call replaces the marquee items instead of appending to them.
     */
    private List<String> weatherStr = new ArrayList<>();
    private List<String> exportStr =  new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.view_warn_advice_two_v;
    }

    @Override
    public void init() {
    }

    @AfterViews
    public void initView(){
        // Runs after view binding, because it writes to a bound TextView.
        tv_expore_title.setText(StringUtil.getTitle("expertadvice"));
    }

    public void setContent(CharSequence title, List<CashNotice> weathers, List<CashNotice> exports){
        weatherStr.clear();
        exportStr.clear();
        // Both lists must be non-null, since a for-each over null throws. An empty list gives its
        // marquee no items.
        for(CashNotice item: weathers) {
            weatherStr.add(item.getRemindContent());
        }
        for(CashNotice item : exports) {
            exportStr.add(item.getRemindContent());
        }
        mv_ill_warn.startWithList(weatherStr);
        mv_expore.startWithList(exportStr);
        tv_ill_title.setText(title);
    }

}
