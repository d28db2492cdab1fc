/*
 * Binds each MediaBean to an item_photo_and_media row in a BaseQuickAdapter list. A
 * SimpleDraweeView gets a small thumbnail through ImageManager, and a second image view is shown
 * or hidden according to the item's url type.
 */
package com.solviza.gardencrop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.manager.ImageManager;
import com.solviza.media.Phoenix.MediaBean;

import java.util.List;

public class PhotoAndMediaAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {
    public PhotoAndMediaAdapter(List<MediaBean> data) {
        super(R.layout.item_photo_and_media, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaBean item) {
        SimpleDraweeView imageView = holder.getView(R.id.img);
        ImageView mediaImg = holder.getView(R.id.img_media);
        // The overlay view is hidden only for url type "0". Every other value, an empty string
        // included, shows it and also takes the loadVideoSmall branch below, so the overlay and
        // the loader always agree.
        mediaImg.setVisibility(item.getUrlType().equals("0") ? View.GONE : View.VISIBLE);

        if (TextUtils.equals(item.getUrlType(), "0")) {
            ImageManager.loadSmall(imageView, item.getUrl(),1);
        } else {
            ImageManager.loadVideoSmall(imageView, item.getUrl(), 1);
        }
    }
}
