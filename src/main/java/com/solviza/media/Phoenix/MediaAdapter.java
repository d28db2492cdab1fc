/*
 * Shows the chosen media as a grid with one extra tile after them. Positions 0 to size-1 load a
 * media entity's final path, and position size shows the add image and calls onAddMedia when
 * clicked.
 */
package com.solviza.media.Phoenix;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.ixvimex.commonutils.ImageLoader;
import com.solviza.media.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片/视频的网格，最后一格是添加按钮（点击回调 onAddMedia）
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {

    public interface OnAddMediaListener {
        void onAddMedia();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final OnAddMediaListener onAddMediaListener;
    /** the caller's list: setData replaces its contents, so the caller sees what is shown */
    private final List<MediaEntity> list;
    private OnItemClickListener onItemClickListener;

    public MediaAdapter(OnAddMediaListener onAddMediaListener, List<MediaEntity> list) {
        this.onAddMediaListener = onAddMediaListener;
        this.list = list != null ? list : new ArrayList<MediaEntity>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<MediaEntity> data) {
        // When the same list object is passed back, clearing it first would empty it before the
        // copy, so only the refresh runs.
        if (data != list) {
            list.clear();
            if (data != null) {
                list.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One more than the media count, for the add tile. For example, 3 media give 4 items with
        // the add tile at position 3, and an empty list shows just that tile.
        return list.size() + 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.media_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (position == list.size()) {
            holder.ivPicture.setImageResource(R.mipmap.tianjia_photo);
            // The click listener is set on every bind because a holder can move between the add
            // tile and media tiles.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddMediaListener != null) {
                        onAddMediaListener.onAddMedia();
                    }
                }
            });
            return;
        }
        ImageLoader.loadCenterCrop(holder.itemView.getContext(), list.get(position).getFinalPath(), holder.ivPicture,
                R.mipmap.default_img, R.mipmap.default_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition gives the holder's position at click time, which can
                    // differ from the bound position after items move.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPicture;

        ViewHolder(View itemView) {
            super(itemView);
            ivPicture = (ImageView) itemView.findViewById(R.id.ivPicture);
        }
    }
}
