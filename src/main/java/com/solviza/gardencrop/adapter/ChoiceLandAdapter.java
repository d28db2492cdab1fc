/*
 * Lists land plots in a list-view adapter, one row per LandCrop, showing only its land name in the
 * shared farm-work choice layout.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.LandCrop;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 选择地块adapter
 */

public class ChoiceLandAdapter extends CommonAdapter<LandCrop> {

    /**
     * Only the land name is bound; the crop data the item carries is not shown in this row.
     */
    public ChoiceLandAdapter(Context context, List<LandCrop> datas) {
        super(context, R.layout.item_choice_farm_work, datas);
    }

    @Override
    public void convert(ViewHolder holder, LandCrop landCrop, int position) {
        holder.setText(R.id.tv_name, landCrop.getLandName());

    }
}
