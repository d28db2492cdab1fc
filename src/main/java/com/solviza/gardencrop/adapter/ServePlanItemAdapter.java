/*
 * Shows ServePlanItem labels with check boxes whose state is kept in each item's checked field. In
 * single mode, set through setSingle, a click first unchecks every item and then stores the
 * clicked box's state, so at most one item stays checked. The list is then redrawn from the items.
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

public class ServePlanItemAdapter extends CommonAdapter<ServePlanItem> {
    private boolean single = false;

    public ServePlanItemAdapter(Context context, List<ServePlanItem> datas) {
        super(context, R.layout.serve_plan_item_item, datas);
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    @Override
    public void convert(ViewHolder holder, final ServePlanItem servePlanItem, int position) {
        holder.setText(R.id.tv_name, servePlanItem.label);
        final CheckBox cb_choose = holder.getView(R.id.cb_choose);
        // The box is set from the item on every bind, so a recycled row cannot keep the state of
        // the row it showed before.
        cb_choose.setChecked(servePlanItem.checked);

        cb_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (single) {
                    clearChosed();
                }
                // isChecked already reflects the click's toggle at this point, so the item takes
                // the box's new state. notifyDataSetChanged then redraws any rows that clearChosed
                // unchecked.
                servePlanItem.checked = cb_choose.isChecked();
                notifyDataSetChanged();
            }
        });
    }

    private void clearChosed() {
        for (ServePlanItem servePlanItem : getDatas()) {
            servePlanItem.checked = false;
        }
    }
}
