/*
 * Shows plain strings as popup-list rows, each string bound directly as its row's text.
 */
package com.solviza.gardencrop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solviza.gardencrop.R;

import java.util.List;

public class CommonItemPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * A null entry in the list is passed to setText as it is.
     */
    public CommonItemPopAdapter(List<String> data) {
        super(R.layout.item_popup_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String name) {
        holder.setText(R.id.item_tx, name);
    }
}
