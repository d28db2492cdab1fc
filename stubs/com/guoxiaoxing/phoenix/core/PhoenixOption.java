// Stand-in for the Phoenix media picker (not served by any registry): picker settings. start(fragment, TYPE_PICK_MEDIA,
// code) opens the system chooser for images and/or videos on the device; Phoenix.result(data) in the fragment's
// onActivityResult gives the earlier picks plus the new ones. The grid, theme, camera, animation and sound settings
// belong to the library's own screen, which this stand-in does not have; they are kept but unused.
package com.guoxiaoxing.phoenix.core;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;

import java.util.ArrayList;
import java.util.List;

public class PhoenixOption {

    public static final int THEME_BLUE = 1;

    public static final int TYPE_PICK_MEDIA = 1;

    int theme = THEME_BLUE;
    int fileType = MimeType.ofAll();
    int maxPickNumber = 9;
    int minPickNumber = 0;
    int spanCount = 4;
    boolean enablePreview;
    boolean enableCamera;
    boolean enableAnimation;
    boolean enableCompress;
    int compressPictureFilterSize;
    int compressVideoFilterSize;
    int thumbnailHeight;
    int thumbnailWidth;
    boolean enableClickSound;
    int videoFilterTime;
    int mediaFilterSize;
    List<MediaEntity> pickedMediaList = new ArrayList<>();

    public PhoenixOption theme(int theme) {
        this.theme = theme;
        return this;
    }

    public PhoenixOption fileType(int fileType) {
        this.fileType = fileType;
        return this;
    }

    public PhoenixOption maxPickNumber(int maxPickNumber) {
        this.maxPickNumber = maxPickNumber;
        return this;
    }

    public PhoenixOption minPickNumber(int minPickNumber) {
        this.minPickNumber = minPickNumber;
        return this;
    }

    public PhoenixOption spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public PhoenixOption enablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
        return this;
    }

    public PhoenixOption enableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
        return this;
    }

    public PhoenixOption enableAnimation(boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
        return this;
    }

    /** Pictures larger than compressPictureFilterSize KB are re-encoded smaller. Videos are never compressed. */
    public PhoenixOption enableCompress(boolean enableCompress) {
        this.enableCompress = enableCompress;
        return this;
    }

    public PhoenixOption compressPictureFilterSize(int kb) {
        this.compressPictureFilterSize = kb;
        return this;
    }

    public PhoenixOption compressVideoFilterSize(int kb) {
        this.compressVideoFilterSize = kb;
        return this;
    }

    public PhoenixOption thumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
        return this;
    }

    public PhoenixOption thumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
        return this;
    }

    public PhoenixOption enableClickSound(boolean enableClickSound) {
        this.enableClickSound = enableClickSound;
        return this;
    }

    /** Videos longer than this many seconds are left out of the result; 0 keeps all. */
    public PhoenixOption videoFilterTime(int seconds) {
        this.videoFilterTime = seconds;
        return this;
    }

    /** Files larger than this many KB are left out of the result; 0 keeps all. */
    public PhoenixOption mediaFilterSize(int kb) {
        this.mediaFilterSize = kb;
        return this;
    }

    /** The earlier picks; they stay in the result and count towards maxPickNumber. */
    public PhoenixOption pickedMediaList(List<MediaEntity> pickedMediaList) {
        this.pickedMediaList = pickedMediaList == null
                ? new ArrayList<MediaEntity>() : new ArrayList<>(pickedMediaList);
        return this;
    }

    public int getFileType() {
        return fileType;
    }

    public int getMaxPickNumber() {
        return maxPickNumber;
    }

    public boolean isEnableCompress() {
        return enableCompress;
    }

    public int getCompressPictureFilterSize() {
        return compressPictureFilterSize;
    }

    public int getVideoFilterTime() {
        return videoFilterTime;
    }

    public int getMediaFilterSize() {
        return mediaFilterSize;
    }

    public List<MediaEntity> getPickedMediaList() {
        return pickedMediaList;
    }

    /** Only TYPE_PICK_MEDIA opens anything; the result arrives in fragment.onActivityResult(requestCode, ...). */
    public void start(Fragment fragment, int type, int requestCode) {
        if (type != TYPE_PICK_MEDIA) {
            Log.w("Phoenix", "only picking is offered, type " + type + " ignored");
            return;
        }
        Phoenix.setPending(fragment.getContext(), this);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (fileType == MimeType.ofImage()) {
            intent.setType("image/*");
        } else if (fileType == MimeType.ofVideo()) {
            intent.setType("video/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxPickNumber - pickedMediaList.size() > 1);
        fragment.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }
}
