/*
 * Shows farms as popup-list rows through the quick adapter, each row carrying the farm's name in
 * the item_tx view.
 */
package com.solviza.gardencrop.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Farm;

import java.util.List;

/**
 * 选择地块adapter
 */

public class ChooseWorkLandAdapter extends BaseQuickAdapter<Farm, BaseViewHolder> {

    /**
     * The data list is marked nullable and is passed straight to the base adapter.
     */
    public ChooseWorkLandAdapter(@Nullable List<Farm> data) {
        super(R.layout.item_popup_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Farm item) {
        holder.setText(R.id.item_tx, item.getName());
    }
}
