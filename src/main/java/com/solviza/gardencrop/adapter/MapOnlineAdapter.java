/*
 * Lists services from MapOnlineBean with a name, main crop behind a fixed label, detail address
 * and small image. Tapping a row opens a detail web page addressed by
 * WebUrlValue.SERVE_CENTER_DETAIL with WebUtil.addId of the item id appended.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.MapOnlineBean;
import com.solviza.gardencrop.config.WebUrlValue;
import com.solviza.gardencrop.manager.ImageManager;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.util.WebUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class MapOnlineAdapter extends CommonAdapter<MapOnlineBean> {

    public MapOnlineAdapter(Context context, List<MapOnlineBean> datas) {
        super(context, R.layout.map_online_item, datas);
    }


    @Override
    public void convert(ViewHolder holder, final MapOnlineBean mapOnlineBean, int position) {

        holder.setText(R.id.tv_company, mapOnlineBean.serviceName);
        // mainCrop is joined with plain string concatenation, so a null value shows as the text
        // "null" after the label.
        holder.setText(R.id.tv_crop, "主要服务作物：" + mapOnlineBean.mainCrop);
        holder.setText(R.id.tv_address, mapOnlineBean.addrDetail);
        SimpleDraweeView iv_crop = holder.getView(R.id.iv_crop);
        ImageManager.loadSmall(iv_crop, mapOnlineBean.serviceImg, 1);
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //原生中加载H5页面
                IntentManager.goBaseWeb(mContext, WebUrlValue.SERVE_CENTER_DETAIL + WebUtil.addId(mapOnlineBean.id));
            }
        });
    }

}
