/*
 * Shows each agricultural type as a single name row, using the quick adapter's single-layout mode
 * and the rank-choice item layout.
 */
package com.solviza.gardencrop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.AgriculturalType;

import java.util.List;

/**
 * 选择农事分类adapter
 */
public class ChoiceAgriTypeAdapter extends BaseQuickAdapter<AgriculturalType, BaseViewHolder> {


    /**
     * The layout is shared with the rank list, so it must keep a tv_name view for both adapters.
     */
    public ChoiceAgriTypeAdapter(List<AgriculturalType> data) {
        super(R.layout.item_choice_rank, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, AgriculturalType item) {
        holder.setText(R.id.tv_name, item.getAgriculturalName());
    }
}
