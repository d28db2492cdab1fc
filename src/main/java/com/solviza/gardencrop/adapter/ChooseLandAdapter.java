/*
 * Lists work lands in a list-view adapter, one row per WorkLand, showing only its land name in the
 * shared farm-work choice layout.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.WorkLand;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 选择地块adapter
 */

public class ChooseLandAdapter extends CommonAdapter<WorkLand> {

    /**
     * Only the land name is bound; selection is left to whatever screen hosts the list.
     */
    public ChooseLandAdapter(Context context, List<WorkLand> datas) {
        super(context, R.layout.item_choice_farm_work, datas);
    }

    @Override
    public void convert(ViewHolder holder, WorkLand workLand, int position) {
        holder.setText(R.id.tv_name, workLand.getLandName());
    }


}
