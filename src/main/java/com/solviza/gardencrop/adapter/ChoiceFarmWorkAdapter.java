/*
 * Lists WorkCate items by name in a list-view adapter, one row each, inside the shared farm-work
 * choice layout.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.WorkCate;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 选择农事adapter
 */

public class ChoiceFarmWorkAdapter extends CommonAdapter<WorkCate> {
    /**
     * The same WorkCate type is shown with a different layout by the next-step choice adapter.
     */
    public ChoiceFarmWorkAdapter(Context context, List<WorkCate> datas) {
        super(context, R.layout.item_choice_farm_work, datas);
    }

    @Override
    public void convert(ViewHolder holder, WorkCate agriculCate, int position) {
        holder.setText(R.id.tv_name, agriculCate.getName());
    }
}
