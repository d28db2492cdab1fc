/*
 * A GridView version of the media picker screen. onLoaded finds the views, wires the add button to
 * chooseMedia and sets up the adapter over mMediaList. A picker result under request code 30001
 * replaces the list contents and refreshes the adapter. Tapping an item reopens Phoenix with the
 * current list and request code 0, which onActivityResult does not handle, so nothing changes when
 * it returns.
 */
package com.solviza.media.Phoenix.demo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.manager.LogUtils;
import com.solviza.media.R;

import java.util.ArrayList;
import java.util.List;

public class MediaFragmnet2 extends BaseFragment {
    private MediaAdapter2 mediaAdapter;
    private GridView gv_media;
    private ImageView iv_add;
    /**
     * The same list object backs the adapter and serves as the picker's preselection. It is
     * refilled in place so both keep sharing it.
     */
    private List<MediaEntity> mMediaList = new ArrayList<>();
    private List<MediaEntity> mediaEntities = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.fg_media2;
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        LogUtils.d("onLoaded");
        // Views are looked up here, so initMedia must run after these lookups.
        gv_media = (GridView) findViewById(R.id.gv_media);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseMedia();
            }
        });
        initMedia();
    }

    private void initMedia() {
        mediaAdapter = new MediaAdapter2(getContext(), mMediaList);
        gv_media.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(new MediaAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // No picker opens when the list is empty.
                if (mMediaList.size() > 0) {
                    // Uses request code 0, so its result falls through onActivityResult without
                    // effect.
                    Phoenix.with().pickedMediaList(mMediaList)
                            .start(MediaFragmnet2.this, 3, 0);
                }
            }
        });

    }

    public void chooseMedia() {
        Phoenix.with().theme(PhoenixOption.THEME_BLUE)//主题
                .fileType(MimeType.ofAll())//显示的文件类型图片、视频、图片+视频
                .maxPickNumber(10)//最大选择数量
                .minPickNumber(0)//最小选择数量
                .spanCount(4)//每行显示个数
                .enablePreview(true)//是否开启预览
                .enableCamera(true)//是否开启拍照
                .enableAnimation(true)//选择界面图片点击效果
                .enableCompress(true)//是否开启压缩
                .compressPictureFilterSize(1024)//多少kb以下的图片不压缩
                .compressVideoFilterSize(2018)//多少kb以下的视频不压缩
                .thumbnailHeight(160)//选择界面图片高度
                .thumbnailWidth(160)//选择界面图片宽度
                .enableClickSound(false)//是否开启点击声音
                .videoFilterTime(30)//显示多少秒以内的视频
                .mediaFilterSize(0)//显示多少kb以下的图片/视频，0代表不过滤
                .pickedMediaList(mMediaList)//已选中的照片或者视频
                .start(this, 1, 30001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("requestCode:" + requestCode + "-resultCode：" + resultCode);
        if (requestCode == 30001 && resultCode == Activity.RESULT_OK) {
            List<MediaEntity> medias = Phoenix.result(data);
            LogUtils.d("size:" + medias.size());
            // Clearing before adding replaces the list instead of extending it. For example, with
            // 3 items shown and a pick that returns 5, the list ends with 5 items, not 8.
            mMediaList.clear();
            mMediaList.addAll(medias);
            mediaAdapter.update(mMediaList);

        }
    }
}
