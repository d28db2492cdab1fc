/*
 * Lists farm-work categories in a list-view adapter, one row per AgriculCate, showing only its
 * name in the shared farm-work choice layout.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.AgriculCate;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 选择农事类别adapter
 */
public class ChoiceArgcCateAdapter extends CommonAdapter<AgriculCate> {
    /**
     * Same item layout as the other choice lists, so this list looks the same as they do.
     */
    public ChoiceArgcCateAdapter(Context context, List<AgriculCate> datas) {
        super(context, R.layout.item_choice_farm_work, datas);
    }

    @Override
    public void convert(ViewHolder holder, AgriculCate agriculCate, int position) {
        holder.setText(R.id.tv_name, agriculCate.getName());
    }

}
