package com.ixvimex.commonutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */

public class ImageLoader {

    /**
     * Throwing blocks instantiation even through reflection; use the static methods only.
     */
    private ImageLoader(){
        throw new RuntimeException("ImageLoader cannot be initialized!");
    }

    /**
     * 设置的 ImageView 的 Scale Type 为 FitCenter
     *
     * @param context
     * @param url               the image url address or local path
     * @param iv
     * @param errorSrcId      检索错误占位图
     * @param defaultSrcId    默认占位图
     */
    @SuppressLint("CheckResult")
    public static void loadFitCenter(Context context, String url, ImageView iv, @DrawableRes int errorSrcId, @DrawableRes int defaultSrcId) {
        RequestOptions options = new RequestOptions();
        options.error(errorSrcId);
        options.placeholder(defaultSrcId);
        options.fitCenter();
        // ALL keeps both the original and the transformed image in the disk cache.
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide.with ties the request to the lifecycle of the given context.
        Glide.with(context).load(url).apply(options).into(iv);
    }

    /**
     * 设置的 ImageView 的 Scale Type 为 CenterCrop
     *
     * @param context
     * @param url               the image url address or local path
     * @param iv
     * @param errorSrcId      检索错误占位图
     * @param defaultSrcId    默认占位图
     */
    @SuppressLint("CheckResult")
    public static void loadCenterCrop(Context context, String url, ImageView iv, @DrawableRes int errorSrcId, @DrawableRes int defaultSrcId) {
        RequestOptions options = new RequestOptions();
        options.error(errorSrcId);
        options.placeholder(defaultSrcId);
        options.centerCrop();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(iv);
    }

}
