/*
 * Hands each URL passed to either shouldOverrideUrlLoading overload to WebService.dealUrl and
 * returns true, so the WebView never loads it itself. The older string overload and the request
 * overload, available from Lollipop, take the same path.
 */
package com.solviza.gardencrop.web;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps navigation inside the web view: every link goes through WebService.dealUrl ("tel:"
 * links open the dialer).
 */
public class MyWebViewClient extends WebViewClient {

    private final WebService webService;

    public MyWebViewClient(WebService webService) {
        this.webService = webService;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        webService.dealUrl(url);
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        webService.dealUrl(request.getUrl().toString());
        return true;
    }
}
