/*
 * A GridView adapter built on CommonAdapter with the media_item layout. For each entity, convert
 * loads the final path into ivPicture, fit-centered, using default_img as both the placeholder and
 * the error image. It then sends clicks on the item root to the registered listener along with the
 * position.
 */
package com.solviza.media.Phoenix.demo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixvimex.commonutils.ImageLoader;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.solviza.media.R;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class MediaAdapter2 extends CommonAdapter<MediaEntity> {
    /**
     * While null, item clicks are ignored.
     */
    protected OnItemClickListener mItemClickListener;

    public MediaAdapter2(Context context, List<MediaEntity> datas) {
        super(context, R.layout.media_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, MediaEntity mediaEntity, final int position) {
        ImageView ivPicture = (ImageView) holder.getView(R.id.ivPicture);
        ImageLoader.loadFitCenter(getContext(), mediaEntity.getFinalPath(), ivPicture, R.mipmap.default_img, R.mipmap.default_img);
        // The click listener is set again on every bind, so a reused view reports its current
        // position instead of an old one.
        holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
