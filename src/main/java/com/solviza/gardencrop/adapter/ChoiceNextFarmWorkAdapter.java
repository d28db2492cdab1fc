/*
 * Lists WorkCate items by name in a list-view adapter using the next-step choice layout instead of
 * the shared farm-work one.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.WorkCate;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 选择工作类别
 */

public class ChoiceNextFarmWorkAdapter extends CommonAdapter<WorkCate> {

    /**
     * The layout differs from the other WorkCate list, but it must still contain a tv_name view.
     */
    public ChoiceNextFarmWorkAdapter(Context context, List<WorkCate> datas) {
        super(context, R.layout.item_next_choice_farm_work, datas);
    }

    @Override
    public void convert(ViewHolder holder, WorkCate workCate, int position) {
        holder.setText(R.id.tv_name, workCate.getName());

    }
}
