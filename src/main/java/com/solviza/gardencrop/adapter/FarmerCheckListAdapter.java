/*
 * Shows one pending farmer application per row: the farm name, applicant and creation time, each
 * behind a fixed label prefix, plus the farm image. Tapping the row opens the farmer's info
 * screen.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Farmer;
import com.solviza.gardencrop.manager.ImageManager;
import com.solviza.gardencrop.manager.IntentManager;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class FarmerCheckListAdapter extends CommonAdapter<Farmer> {

    public FarmerCheckListAdapter(Context context, List<Farmer> datas) {
        super(context, R.layout.farmer_check_item, datas);
    }


    @Override
    public void convert(ViewHolder holder, final Farmer farmer, int position) {

        holder.setText(R.id.tv_farm, "待审核农场：" + farmer.farmName);
        holder.setText(R.id.tv_name, "申请人：" + farmer.name);
        holder.setText(R.id.tv_time, "申请时间：" + farmer.createTime);
        ImageView iv_farm = holder.getView(R.id.iv_farm);
        // Loaded through ImageManager as an IMG-type URL, the same type the picker adapter uses
        // for plain photos.
        ImageManager.load(getContext(), farmer.farmImg, iv_farm, ImageManager.URL_TYPE.IMG);
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the farmer's id goes to the info screen, not the bean itself.
                IntentManager.goFarmerInfo(getContext(),farmer.id);
            }
        });
    }
}
