/*
 * Shows the chosen media and, while fewer than maxImgCount items are chosen, appends an empty
 * MediaBean as an "add" tile. setImages rebuilds the list and the isAdded flag together, and
 * getImages strips the tile again. Each bound holder records a click position, and the single
 * external listener receives it for both the image and the delete icon: -1 for the add tile,
 * otherwise the item's index.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.interfac.OnRecyclerViewItemClickListener;
import com.solviza.gardencrop.manager.ImageManager;
import com.solviza.media.Phoenix.MediaBean;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    private Context mContext;
    private List<MediaBean> mData;
    private LayoutInflater mInflater;
    private int maxImgCount;//允许选择图片最大数
    private boolean isAdded;

    public void setImages(List<MediaBean> data) {
        // getItemCount still counts only the real items here, because the placeholder is added
        // after the check. With maxImgCount 3, two items give three rows including the tile, while
        // three items give three rows and no tile.
        mData = new ArrayList<>(data);
        if (getItemCount() < maxImgCount) {
            mData.add(new MediaBean());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<MediaBean> getImages() {
        // When there is no placeholder, the backing list itself is returned rather than a copy.
        return isAdded ? new ArrayList<>(mData.subList(0, mData.size() - 1)) : mData;
    }

    public ImagePickerAdapter(Context mContext, List<MediaBean> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        // maxImgCount must be set before this call, because setImages compares against it.
        setImages(data);

    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView ivImage;
        private ImageView ivDelete;
        private ImageView img_media;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.activity_item_ivImage);
            ivDelete = (ImageView) itemView.findViewById(R.id.activity_item_ivDelete);
            img_media = (ImageView) itemView.findViewById(R.id.img_media);
        }

        /**
         * Set on every bind, so the listener gets the position of the item this holder shows now.
         */
        private int clickPosition;

        public void bind(int position) {

            ivImage.setOnClickListener(this);
            ivDelete.setOnClickListener(this);

            final MediaBean item = mData.get(position);
            // Only the last row can be the add tile, and only while isAdded is true.
            if (isAdded && position == getItemCount() - 1) {
                ivImage.setImageResource(R.mipmap.tianjia_photo);
                clickPosition = -1;
                ivDelete.setVisibility(View.GONE);
                img_media.setVisibility(View.GONE);
            } else {
                String urlType = item.getUrlType();
                // A urlType of "0" loads as a plain image with the media marker hidden. Any other
                // value, null included, loads as media and shows the marker.
                if (TextUtils.equals(urlType, "0")) {
                    img_media.setVisibility(View.GONE);
                    ImageManager.load(mContext, item.getUrl(), ivImage, ImageManager.URL_TYPE.IMG);
                } else {
                    img_media.setVisibility(View.VISIBLE);
                    ImageManager.load(mContext, item.getUrl(), ivImage, ImageManager.URL_TYPE.MEDIA);
                }

                clickPosition = position;
                ivDelete.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Both ivImage and ivDelete arrive here, so v is the only thing that tells them
                // apart.
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
