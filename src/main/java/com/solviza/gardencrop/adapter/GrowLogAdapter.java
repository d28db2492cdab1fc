/*
 * Binds each GrowLog to a row that holds a date header, a nested list of measured plant parts and
 * a photo view. Every tap, on the row or on an inner item, opens the same grow log detail screen
 * keyed by the log id, because inner item clicks are forwarded to the row's click handler.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.GrowLog;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.util.RecyclerViewHelper;
import com.solviza.gardencrop.view.PhotoAndMediaView_;
import com.solviza.media.Phoenix.MediaBean;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class GrowLogAdapter extends CommonAdapter<GrowLog> {

    public GrowLogAdapter(Context context, List<GrowLog> datas) {
        super(context, R.layout.item_grow_log, datas);
    }


    @Override
    public void convert(ViewHolder holder, final GrowLog growLog, int position) {

        holder.setText(R.id.tv_prefix, growLog.getFlag() + "月");
        // The text is set even when the flag is empty, but the view is then hidden, so the suffix
        // never shows alone.
        holder.setVisible(R.id.tv_prefix, !TextUtils.isEmpty(growLog.getFlag()));
        holder.setText(R.id.tv_date, growLog.getRecordTime() + "   测");
        RecyclerView rv = holder.getView(R.id.rv_grow_content);
        // Turned off so the inner list does not scroll on its own inside the outer list.
        rv.setNestedScrollingEnabled(false);

        final LinearLayout ll = holder.getView(R.id.ll);
        // A new inner adapter is made on every bind, so a recycled row never keeps another log's
        // items.
        GrowLogContentAdapter growLogContentAdapter = new GrowLogContentAdapter(growLog.getGrowLogObject());
        RecyclerViewHelper.initRecyclerViewV(getContext(), rv, false, growLogContentAdapter);
        rv.setAdapter(growLogContentAdapter);

        growLogContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // performClick sends inner taps to the listener set on ll below, so there is only
                // one navigation path.
                ll.performClick();
            }
        });

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.goGrowLogDetailView(growLog.getId() + "", getContext());
            }
        });

        List<MediaBean> growLogUrls = growLog.getUrl();
        // A null media list clears the photo view.
        PhotoAndMediaView_ photoAndMediaView = holder.getView(R.id.view_photo);
        photoAndMediaView.setData(growLogUrls);

    }
}
