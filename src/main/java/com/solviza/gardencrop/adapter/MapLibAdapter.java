/*
 * Lists MapLibBean entries with a name, latin name, source type and small photo, and opens a web
 * page for an entry when its row is tapped.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.MapLibBean;
import com.solviza.gardencrop.config.WebUrlValue;
import com.solviza.gardencrop.manager.ImageManager;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.util.WebUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class MapLibAdapter extends CommonAdapter<MapLibBean> {

    public MapLibAdapter(Context context, List<MapLibBean> datas) {
        super(context, R.layout.map_lib_item, datas);
    }


    @Override
    public void convert(ViewHolder holder, final MapLibBean bean, int position) {
        holder.setText(R.id.tv_company, bean.name);
        holder.setText(R.id.tv_crop, bean.latinName);

        // tv_crop holds latinName and tv_address holds sourceType, so these ids do not name what
        // they show.
        holder.setText(R.id.tv_address, bean.sourceType);
        SimpleDraweeView civ = holder.getView(R.id.civ);
        ImageManager.loadSmall(civ, bean.photo, 1);
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is WebUrlValue.SICKNESS_DETAIL followed by WebUtil.addId of the
                // entry id. It is opened with an empty string and the tag "maplib".
                IntentManager.goBaseWeb(mContext, WebUrlValue.SICKNESS_DETAIL + WebUtil.addId(bean.id),"","maplib");
            }
        });
    }

}
