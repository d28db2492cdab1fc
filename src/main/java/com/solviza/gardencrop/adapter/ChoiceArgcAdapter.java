/*
 * Lists Agricul items in a list-view adapter, one row per item, showing only the item's name in
 * the shared farm-work choice layout.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Agricul;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 选择农事adapter
 */
public class ChoiceArgcAdapter extends CommonAdapter<Agricul> {
    /**
     * Several choice adapters reuse this layout, and each of them binds only tv_name.
     */
    public ChoiceArgcAdapter(Context context, List<Agricul> datas) {
        super(context, R.layout.item_choice_farm_work, datas);
    }

    @Override
    public void convert(ViewHolder holder, Agricul agricul, int position) {
        holder.setText(R.id.tv_name, agricul.getName());
    }


}
