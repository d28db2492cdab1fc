/*
 * Shows ServePlanItem labels in the serve_plan_item_item layout shared with ServePlanItemAdapter.
 * The check box is hidden on every row, so this list ignores each item's checked field and offers
 * no selection.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.ServePlanItem;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ServePlanItemSingleAdapter extends CommonAdapter<ServePlanItem> {

    public ServePlanItemSingleAdapter(Context context, List<ServePlanItem> datas) {
        super(context, R.layout.serve_plan_item_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ServePlanItem servePlanItem, int position) {
        holder.setText(R.id.tv_name, servePlanItem.label);
        final CheckBox cb_choose = holder.getView(R.id.cb_choose);
        // Hidden on each bind because the shared layout includes the box.
        cb_choose.setVisibility(View.GONE);
    }
}
