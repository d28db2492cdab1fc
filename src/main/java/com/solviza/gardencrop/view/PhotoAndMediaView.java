/*
 * Shows media items in a RecyclerView grid backed by PhotoAndMediaAdapter, and opens a tapped item
 * through IntentManager.goShowImage. initView runs once rv_image is bound. It creates the adapter
 * with an empty list and makes this class the item-click listener. setData later replaces the
 * adapter's list.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.PhotoAndMediaAdapter;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.util.RecyclerViewHelper;
import com.solviza.media.Phoenix.MediaBean;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class PhotoAndMediaView extends ViewBase implements BaseQuickAdapter.OnItemClickListener {
    @ViewById(R.id.rv_image)
    RecyclerView imgRv;
    private PhotoAndMediaAdapter photoAndMediaAdapter;
    /**
     * Holds the last tapped item; it is only read inside onItemClick.
     */
    private MediaBean mediaBean;
    private Context ctx;

    public PhotoAndMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
    }

    public PhotoAndMediaView(Context context) {
        super(context);
        ctx = context;
    }

    @Override
    public int getViewId() {
        return R.layout.view_choice_photo;
    }

    @Override
    public void init() {

    }

    @AfterViews
    public void initView() {
        // Turns off nested scrolling, so this list does not dispatch nested scroll events to a
        // scrolling parent.
        imgRv.setNestedScrollingEnabled(false);
        photoAndMediaAdapter = new PhotoAndMediaAdapter(new ArrayList<MediaBean>());
        RecyclerViewHelper.initRecyclerViewG(ctx, imgRv, false, photoAndMediaAdapter, 3, 15);
        imgRv.setAdapter(photoAndMediaAdapter);
        photoAndMediaAdapter.setOnItemClickListener(this);
    }

    /**
     * Requires initView to have run, since photoAndMediaAdapter is null before that.
     */
    public void setData(List<MediaBean> photos) {
        photoAndMediaAdapter.setNewData(photos);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mediaBean = (MediaBean) adapter.getItem(position);
        // The null check skips positions that yield no item.
        if (mediaBean != null) {
            // A urlType of "0" passes "0" to goShowImage; any other value, including null, passes
            // "1". For example, urlType "2" opens with "1".
            if (TextUtils.equals(mediaBean.getUrlType(), "0")) {
                IntentManager.goShowImage(ctx, mediaBean.getUrl(),"0");
            } else {
                IntentManager.goShowImage(ctx, mediaBean.getUrl(),"1");
            }
        }
    }
}
