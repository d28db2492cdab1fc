/*
 * Shows a list of Mapper items by name, each with a checkbox, and keeps every item's checked field
 * in step with its box in either single-choice mode (the default) or multi-choice mode.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Mapper;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ServerChooseAdapter extends CommonAdapter<Mapper> {
    private boolean single = true;
    public ServerChooseAdapter(Context context, List<Mapper> datas) {
        super(context, R.layout.serve_plan_item_item, datas);
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    @Override
    public void convert(ViewHolder holder, final Mapper servePlanItem, final int position) {
        holder.setText(R.id.tv_name, servePlanItem.mapperName);
        final CheckBox cb_choose = (CheckBox) holder.getView(R.id.cb_choose);
        cb_choose.setChecked(servePlanItem.checked);
        cb_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box when this runs. In single mode every item
                // is cleared first, and then the clicked item takes the box's new state. Tapping
                // an unchecked box therefore leaves it as the only checked item, and tapping the
                // checked one leaves none checked. The rebind then redraws all boxes from the
                // items.
                if (single)clearChosed();
                servePlanItem.checked = cb_choose.isChecked();
                notifyDataSetChanged();
            }
        });


    }
    private void clearChosed(){
        for (Mapper servePlanItem:getDatas()){
            servePlanItem.checked = false;
        }
    }

}
