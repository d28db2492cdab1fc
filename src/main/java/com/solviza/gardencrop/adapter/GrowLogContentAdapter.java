package com.solviza.gardencrop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.GrowLogItem;

import java.util.List;

/**
 * One line per grow log item, with the plant part name as the title and its description as the
 * content.
 */
public class GrowLogContentAdapter extends BaseQuickAdapter<GrowLogItem, BaseViewHolder> {
    public GrowLogContentAdapter(List<GrowLogItem> data) {
        super(R.layout.item_grow_log_content, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GrowLogItem item) {

        holder.setText(R.id.tv_title, item.getPlantPartName());
        holder.setText(R.id.tv_content, item.getDesc());
    }
}
