/*
 * Lists crops in a list-view adapter, one row per Crop, filling only the name text of the shared
 * farm-work choice layout with getCropName.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Crop;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 选择种植作物
 */
public class ChoiceCropAdapter extends CommonAdapter<Crop> {
    /**
     * Shares the choice item layout, so only its tv_name view is filled.
     */
    public ChoiceCropAdapter(Context context, List<Crop> datas) {
        super(context, R.layout.item_choice_farm_work, datas);
    }

    @Override
    public void convert(ViewHolder holder, Crop crop, int position) {
        holder.setText(R.id.tv_name, crop.getCropName());
    }
}
