/*
 * Shows one averaged growth measurement per row: the plant part detail name with a fixed suffix,
 * and a value followed by p_type.
 */
package com.solviza.gardencrop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.GrowLogObject;

import java.util.List;

public class GrowAvgAdapter extends BaseQuickAdapter<GrowLogObject, BaseViewHolder> {

    public GrowAvgAdapter(List<GrowLogObject> data) {
        super(R.layout.item_grow_avg, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, GrowLogObject item) {

        holder.setText(R.id.tv_title, item.getPlantPartDetailName() + "(平均)");
        String unit = item.getUnit();
        // A unit of "1" shows the plain value, and any other unit shows the average. For example,
        // unit "2", average 12.5 and p_type "cm" give "12.5cm".
        holder.setText(R.id.tv_value, (unit.equals("1") ? item.getPlantPartValue() : item.getPlantPartValueAvg()) + item.getP_type());
    }



}
