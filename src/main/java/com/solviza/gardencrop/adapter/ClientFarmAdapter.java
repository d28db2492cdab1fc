/*
 * Fills map-search farm rows with the service name, main crop and address read from
 * MapOnlineBean's public fields, and opens the farm-detail web page when a row is tapped.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.view.View;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.MapOnlineBean;
import com.solviza.gardencrop.config.WebUrlValue;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.util.WebUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 农场展示列表adapter
 */

public class ClientFarmAdapter extends CommonAdapter<MapOnlineBean> {

    public ClientFarmAdapter(Context context, List<MapOnlineBean> datas) {
        super(context, R.layout.map_online_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, final MapOnlineBean mapOnlineBean, int position) {
        holder.setText(R.id.tv_company, mapOnlineBean.serviceName);
        holder.setText(R.id.tv_crop, mapOnlineBean.mainCrop);
        holder.setText(R.id.tv_address, mapOnlineBean.addrDetail);
        // The farm-detail page gets the user's service centre and the tapped item's id, as the
        // demo-garden list builds it.
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user's service centre id is looked up at tap time, not when the row is
                // bound. Nothing here adds a separator before serviceCentraId, so the ending of
                // FARM_DETAIL decides whether the URL has a valid query; the item's id part comes
                // from WebUtil.addId and follows an ampersand.
                IntentManager.goBaseWeb(mContext, WebUrlValue.FARM_DETAIL + "serviceCentraId=" + UserManager.get().getServiceCentraId(mContext) + "&" + WebUtil.addId(mapOnlineBean.id));
            }
        });
    }
}
