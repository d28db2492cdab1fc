/*
 * Lists growth stages in a list-view adapter, one row per Phenological item, showing its
 * phenophase text in the shared farm-work choice layout.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Phenological;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 选择生育期adapter
 */

public class ChoicePhenologicalAdapter extends CommonAdapter<Phenological> {
    /**
     * Only the phenophase string is bound, so its value is shown as it stands.
     */
    public ChoicePhenologicalAdapter(Context context, List<Phenological> datas) {
        super(context, R.layout.item_choice_farm_work, datas);
    }

    @Override
    public void convert(ViewHolder holder, Phenological crop, int position) {
        holder.setText(R.id.tv_name, crop.getPhenophase());
    }


}
