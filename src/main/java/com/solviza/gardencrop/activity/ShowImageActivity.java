/*
 * Shows one media item full screen. The "image" extra is first completed into a full address by
 * fullUrl. When "referer" equals "1" the address plays in a VideoView; otherwise Glide loads it
 * into an ImageView. A tap on the root layout or on the image closes the screen, and finish drops
 * the exit animation.
 */
package com.solviza.gardencrop.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.solviza.base.manager.Constant;
import com.solviza.gardencrop.R;

/**
 * 全屏查看图片或播放视频：extra "image" 为地址，"referer" 为 "0" 图片、"1" 视频；点击关闭
 */
public class ShowImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_show_image);
        // fullUrl runs before the branch, so both the video and the image get the completed
        // address.
        String url = fullUrl(getIntent().getStringExtra("image"));
        String referer = getIntent().getStringExtra("referer");
        ImageView ivImage = (ImageView) findViewById(R.id.iv_image);
        VideoView vvVideo = (VideoView) findViewById(R.id.vv_video);
        findViewById(R.id.rl_show_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // TextUtils.equals accepts null, so a missing referer falls into the image branch.
        if (TextUtils.equals(referer, "1")) {
            ivImage.setVisibility(View.GONE);
            vvVideo.setVisibility(View.VISIBLE);
            // With an empty or missing address the video view is still shown, but nothing is
            // loaded or started.
            if (!TextUtils.isEmpty(url)) {
                vvVideo.setMediaController(new MediaController(this));
                vvVideo.setVideoURI(Uri.parse(url));
                vvVideo.start();
            }
        } else {
            vvVideo.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            // Tapping the image closes the screen in the same way as tapping the background.
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            Glide.with(this).load(url).into(ivImage);
        }
    }

    /**
     * 上传后保存的是对象路径，补上资源地址前缀
     */
    private String fullUrl(String url) {
        // Empty input, any address with a scheme ("://") and absolute paths starting with "/" pass
        // through unchanged. Only relative object paths get Constant.ossPath prepended, so
        // "a/b.jpg" becomes ossPath + "a/b.jpg".
        if (TextUtils.isEmpty(url) || url.contains("://") || url.startsWith("/")) {
            return url;
        }
        return Constant.ossPath + url;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animation ids turns off the closing animation; the call follows
        // super.finish() so it applies to this exit.
        overridePendingTransition(0, 0);
    }
}
