/*
 * Shows each Source as a single row holding its label, using the quick adapter's single-layout
 * mode and the rank-choice item layout.
 */
package com.solviza.gardencrop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Source;

import java.util.List;

/**
 * 选择档次adapter
 */

public class ChoiceRankAdapter extends BaseQuickAdapter<Source, BaseViewHolder> {


    /**
     * The agricultural-type list shares this layout, so both lists rely on its tv_name view.
     */
    public ChoiceRankAdapter(List<Source> data) {
        super(R.layout.item_choice_rank, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, Source item) {
        holder.setText(R.id.tv_name, item.getLabel());
    }
}
