/*
 * Title bar for a farm-work list, with a title and a record-count line rendered from HTML.
 */
package com.solviza.gardencrop.view.farmwork;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;

public class FarmWorkTitleView extends ViewBase {
    private TextView titleTv;
    private TextView countTv;

    public FarmWorkTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Child views are looked up here, so the setters work right after construction.
        init();
    }

    public FarmWorkTitleView(Context context) {
        super(context);
        init();
    }

    @Override
    public int getViewId() {
        return R.layout.view_farm_work_title;
    }

    @Override
    public void init() {
        titleTv = (TextView) findViewById(R.id.tv_title);
        countTv = (TextView) findViewById(R.id.tv_count);

        // Starts the count line at zero.
        setCountTv("");
    }

    public void setTitleTv(String title) {
        titleTv.setText(title);
    }

    public void setCountTv(String count) {
        // A null or empty count is shown as 0. The number is wrapped in a coloured font tag
        // between fixed label text, and the result is then parsed as HTML.
        String str = "共<font color='#FE9A08'>" + (TextUtils.isEmpty(count) ? "0" : count)
                + "</font>条记录";
        countTv.setText(Html.fromHtml(str));
    }
}
