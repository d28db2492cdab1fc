/*
 * Lists CashNotice messages with their title, content and creation time, and tints a marker line
 * according to the notice's remind type.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.CashNotice;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class MsgCenterAdapter extends CommonAdapter<CashNotice> {
    private Resources resources;

    public MsgCenterAdapter(Context context, List<CashNotice> datas) {
        super(context, R.layout.item_msg_center, datas);
        // The resources are fetched once here and reused on every bind.
        resources = context.getResources();
    }

    @Override
    public void convert(ViewHolder holder, CashNotice cashNotice, int position) {
        View lineView = holder.getView(R.id.view_line);
        lineView.setBackgroundColor(resources.getColor(checkColor(cashNotice.getRemindType())));
        holder.setText(R.id.tv_title, cashNotice.getRemindTitle());
        holder.setText(R.id.tv_content, cashNotice.getRemindContent());
        holder.setText(R.id.tv_date, cashNotice.getCreateTime());

    }

    /**
     * Maps the three known remind types, "cashwarning", "cashillnesspest" and "expertadvice", to
     * their own color resources, and any other type falls through to color_009688. For example,
     * "expertadvice" yields color_FCAF71.
     */
    private int checkColor(String type) {
        int color = (type.equals("cashwarning")) ? R.color.color_73B8FF :
                (type.equals("cashillnesspest")) ? R.color.color_2EBF98 :
                        (type.equals("expertadvice")) ? R.color.color_FCAF71 : R.color.color_009688;
        return color;
    }
}
