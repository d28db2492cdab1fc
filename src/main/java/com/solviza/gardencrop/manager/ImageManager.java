package com.solviza.gardencrop.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solviza.base.manager.Constant;
import com.solviza.gardencrop.R;

/**
 * Image loading. Stored paths are OSS object paths, prefixed here with Constant.ossPath; full
 * urls are used as given. Thumbnails use the OSS image/video processing parameters.
 */
public class ImageManager {

    /**
     * NORMAL: the image as it is; IMG: an uploaded picture (thumbnail); MEDIA: an uploaded video
     * (its first frame).
     */
    public enum URL_TYPE {
        NORMAL, IMG, MEDIA
    }

    private static final int SMALL_WIDTH = 200;

    public static void load(Context context, String url, ImageView imageView, URL_TYPE type) {
        if (context == null || imageView == null) {
            return;
        }
        String path;
        switch (type) {
            case IMG:
                path = setImageSize(url, SMALL_WIDTH * 2);
                break;
            case MEDIA:
                path = setVideoFrame(url, SMALL_WIDTH * 2);
                break;
            default:
                path = fullUrl(url);
                break;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.base_img_placeholder)
                .error(R.drawable.base_img_placeholder);
        try {
            Glide.with(context).load(path).apply(options).into(imageView);
        } catch (Exception e) {
            // A destroyed activity cannot start a load.
            e.printStackTrace();
        }
    }

    /**
     * Thumbnail of a picture, scale times the small width.
     */
    public static void loadSmall(SimpleDraweeView view, String url, int scale) {
        if (view == null) {
            return;
        }
        String path = setImageSize(url, SMALL_WIDTH * Math.max(1, scale));
        view.setImageURI(TextUtils.isEmpty(path) ? null : Uri.parse(path));
    }

    /**
     * First frame of a video, scale times the small width.
     */
    public static void loadVideoSmall(SimpleDraweeView view, String url, int scale) {
        if (view == null) {
            return;
        }
        String path = setVideoFrame(url, SMALL_WIDTH * Math.max(1, scale));
        view.setImageURI(TextUtils.isEmpty(path) ? null : Uri.parse(path));
    }

    /**
     * Url of the picture resized to the given width.
     */
    public static String setImageSize(String url, int width) {
        String full = fullUrl(url);
        if (TextUtils.isEmpty(full) || full.contains("x-oss-process")) {
            return full;
        }
        return full + (full.contains("?") ? "&" : "?") + "x-oss-process=image/resize,w_" + width;
    }

    private static String setVideoFrame(String url, int width) {
        String full = fullUrl(url);
        if (TextUtils.isEmpty(full) || full.contains("x-oss-process")) {
            return full;
        }
        return full + (full.contains("?") ? "&" : "?") + "x-oss-process=video/snapshot,t_0,f_jpg,w_" + width + ",m_fast";
    }

    private static String fullUrl(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://") || url.startsWith("/")) {
            return url;
        }
        return Constant.ossPath + url;
    }
}
