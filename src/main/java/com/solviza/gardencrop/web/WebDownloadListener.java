/*
 * Hands every download the WebView requests to the device's browser instead of saving it in the
 * app; only the URL is used and the other download details are ignored.
 */
package com.solviza.gardencrop.web;

import android.webkit.DownloadListener;

import com.common.utils.IntentUtil;
import com.solviza.base.manager.BaseApplication;
import com.solviza.base.manager.LogUtils;

public class WebDownloadListener implements DownloadListener {
    /**
     * @param url                下载链接
     * @param userAgent          浏览器的UA
     * @param contentDisposition ContentDisposition
     * @param mimetype           资源的媒体类型
     * @param contentLength      文件长度
     */
    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype,
                                long contentLength) {
        LogUtils.logLzg(WebDownloadListener.class, "下载url ==== >" + url);
        // Uses the application context, so opening the browser does not depend on an activity
        // still being alive.
        IntentUtil.openBrowser(BaseApplication.getContext(), url);
    }

}
