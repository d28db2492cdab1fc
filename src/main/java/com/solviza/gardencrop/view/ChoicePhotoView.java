/*
 * Grid of picked media with an add tile, backed by mediaList, which the adapter also displays. The
 * ChoicePhotoView_ subclass binds imgRv and then calls initView. initUploadImageService must be
 * called with a FragmentManager before the add tile is tapped. The add tile opens the media picker
 * and appends uploads through setData. Tapping an item opens a viewer, and the delete icon removes
 * that position and resyncs both lists.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ImagePickerAdapter;
import com.solviza.gardencrop.interfac.OnRecyclerViewItemClickListener;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.UploadImageService;
import com.solviza.gardencrop.util.RecyclerViewHelper;
import com.solviza.media.Phoenix.MediaBean;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ChoicePhotoView extends ViewBase implements OnRecyclerViewItemClickListener, UploadImageService.UploadListener {
    @ViewById(R.id.rv_image)
    RecyclerView imgRv;
    private ImagePickerAdapter imagePickAdapter;
    private List<MediaBean> mediaList;
    private Context ctx;
    private UploadImageService uploadImageService;
    /**
     * Count limit passed to the adapter together with mediaList.
     */
    private static final int photoCount = 20;

    public ChoicePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
    }

    public ChoicePhotoView(Context context) {
        super(context);
        ctx = context;
    }

    @Override
    public int getViewId() {
        return R.layout.view_choice_photo;
    }

    /**
     * Left empty; setup happens in initView once imgRv has been bound.
     */
    @Override
    public void init() {


    }

    @AfterViews
    public void initView() {
        // mediaList is created here, so setData or getMediaList before initView would hit null.
        mediaList = new ArrayList<>();
        imgRv.setNestedScrollingEnabled(false);
        //图片适配器
        imagePickAdapter = new ImagePickerAdapter(getContext(), mediaList, photoCount);
        RecyclerViewHelper.initRecyclerViewG(ctx, imgRv, true, imagePickAdapter, 3, R
                .dimen.space_20);
        imagePickAdapter.setOnItemClickListener(ChoicePhotoView.this);
        imgRv.setAdapter(imagePickAdapter);
    }

    public void initUploadImageService(FragmentManager fragmentManager) {
        uploadImageService = new UploadImageService(ctx, fragmentManager, this);
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.activity_item_ivImage:
                switch (position) {
                    // -1 是添加按钮
                    case -1:
                        uploadImageService.showMediaDialog();
                        break;
                    default:
                        // position indexes mediaList directly, so it must match the adapter's
                        // ordering. A urlType of "0" opens the viewer with "0", and any other
                        // value with "1".
                        MediaBean mediaBean = mediaList.get(position);
                        if (TextUtils.equals(mediaBean.getUrlType(), "0")) { // 是图片
                            IntentManager.goShowImage(getContext(), mediaBean.getUrl(),
                                    "0");
                        } else {
                            IntentManager.goShowImage(getContext(), mediaBean.getUrl(),
                                    "1");
                        }
                        break;
                }
                break;
            case R.id.activity_item_ivDelete:
                List<MediaBean> pathUrl = imagePickAdapter.getImages();
                // Removes the item from the adapter's list, then copies that list back into
                // mediaList so getMediaList reflects the deletion. For example, deleting index 1
                // of three items leaves items 0 and 2 in both.
                pathUrl.remove(position);
                mediaList.clear();
                mediaList.addAll(pathUrl);
                imagePickAdapter.setImages(pathUrl);
                break;
        }

    }

    public void setData(List<MediaBean> mediaList) {
        // Appends rather than replaces, so uploads accumulate: two existing items plus three
        // uploaded gives five.
        this.mediaList.addAll(mediaList);
        imagePickAdapter.setImages(this.mediaList);
    }

    public List<MediaBean> getMediaList() {
        // Returns the live list, not a copy, so caller changes affect the grid's data.
        return mediaList;
    }

    @Override
    public void onUploadSuccess(List<MediaBean> medias) {
        setData(medias);
    }
}
