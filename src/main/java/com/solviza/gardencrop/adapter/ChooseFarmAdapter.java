/*
 * Lists farms in a list-view adapter, one row per Farm, showing only the farm name in the shared
 * farm-work choice layout.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Farm;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 选择农场adapter
 */

public class ChooseFarmAdapter extends CommonAdapter<Farm> {
    /**
     * The same Farm type also appears in the popup-style work-land adapter, which uses a different
     * layout.
     */
    public ChooseFarmAdapter(Context context, List<Farm> datas) {
        super(context, R.layout.item_choice_farm_work, datas);
    }

    @Override
    public void convert(ViewHolder holder, Farm farm, int position) {
        holder.setText(R.id.tv_name, farm.getName());
    }
}
