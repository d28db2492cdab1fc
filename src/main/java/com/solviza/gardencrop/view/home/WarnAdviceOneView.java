/*
 * Shows one titled block, marked with an icon, whose reminder texts scroll in a MarqueeView.
 * setContent turns each CashNotice into its remind text, restarts the marquee with that list, and
 * then sets the title and icon.
 */
package com.solviza.gardencrop.view.home;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.CashNotice;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class WarnAdviceOneView extends ViewBase {
    @ViewById(R.id.mv_expore)
    MarqueeView mv_expore;
    @ViewById(R.id.tv_expore_title)
    TextView tv_expore_title;
    @ViewById(R.id.img_expore)
    ImageView img_expore;

    public WarnAdviceOneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarnAdviceOneView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_warn_advice_one;
    }

    @Override
    public void init() {
    }
    /**
     * This list is reused across setContent calls and cleared at the start of each one, so entries
     * from earlier calls never pile up.
     */
    private List<String> strings = new ArrayList<>();

    public void setContent(CharSequence title, List<CashNotice> cashNotices, @DrawableRes int res) {
        strings.clear();
        // Order is kept: notices A, B and C give marquee entries A, B and C. An empty list gives
        // the marquee no entries.
        for (CashNotice cashNotice : cashNotices) {
            strings.add(cashNotice.getRemindContent());
        }
        mv_expore.startWithList(strings);
        tv_expore_title.setText(title);
        img_expore.setImageResource(res);
    }
}
