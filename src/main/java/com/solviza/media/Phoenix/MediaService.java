/*
 * Builds one fixed Phoenix picker setup and launches it from a fragment. The setup is all media
 * types, up to 10 picks, four columns, compression on and a blue theme. chooseMedia starts it with
 * request code 30001, so the result reaches that fragment's onActivityResult, which must check for
 * 30001.
 */
package com.solviza.media.Phoenix;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;

import java.util.List;

public class MediaService {
    Context context;
    public MediaService(Context context){
        this.context=context;
    }
    /**
     * The fragment passed here receives the result and must handle request code 30001.
     */
    public void chooseMedia(Fragment fragment,List<MediaEntity> mMediaList) {
        PhoenixOption option =addPhoenixOption(mMediaList);
        option.start(fragment, 1, 30001);

    }
    /**
     * Returns the configured option without starting it, so a caller can adjust it before
     * launching. The preselected list is attached last.
     */
    public PhoenixOption addPhoenixOption(List<MediaEntity> mMediaList){
        PhoenixOption option = Phoenix.with().theme(PhoenixOption.THEME_BLUE)//主题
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
                .mediaFilterSize(0);//显示多少kb以下的图片/视频，0代表不过滤
        return option.pickedMediaList(mMediaList);//已选中的照片或者视频
    }
}
