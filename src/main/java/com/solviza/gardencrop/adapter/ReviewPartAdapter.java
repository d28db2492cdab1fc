/*
 * Shows each PartDesc as a title and value row, reusing the item_grow_avg layout.
 */
package com.solviza.gardencrop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.PartDesc;

import java.util.List;

public class ReviewPartAdapter extends BaseQuickAdapter<PartDesc, BaseViewHolder> {
    public ReviewPartAdapter(List<PartDesc> data) {
        super(R.layout.item_grow_avg, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PartDesc item) {
        holder.setText(R.id.tv_title, item.getPlantPartDetailName());
        // The value is followed directly by the type in the same text view, with no separator
        // between them.
        holder.setText(R.id.tv_value, item.getPlantPartValue() + item.getType());
    }
}
