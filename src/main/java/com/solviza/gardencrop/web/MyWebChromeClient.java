/*
 * Draws a progress bar over the WebView while a page loads and hides it shortly after loading
 * ends. The bar is created in the constructor and added as a child of the WebService's WebView, so
 * that WebView must already exist.
 */
package com.solviza.gardencrop.web;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solviza.gardencrop.view.webView.WebViewProgressBar;

public class MyWebChromeClient extends WebChromeClient {
    private Context context;
    WebService webService;
    private WebViewProgressBar progressBar;
    private Handler handler;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            progressBar.setVisibility(View.GONE);
        }
    };

    public MyWebChromeClient(Context context, WebService webService) {
        this.context = context;
        this.webService = webService;
        initProcessBar();
    }

    private void initProcessBar() {
        progressBar = new WebViewProgressBar(context);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar.setVisibility(View.GONE);
        webService.getWebView().addView(progressBar);
        handler = new Handler();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            progressBar.setProgress(100);
            // The 200 ms delay keeps the full bar on screen briefly before it is hidden; a later
            // load below 100 shows it again through the else branch.
            handler.postDelayed(runnable, 200);
        } else {
            if (progressBar.getVisibility() == View.GONE)
                progressBar.setVisibility(View.VISIBLE);
        }
        // Low values are raised to 10 so a starting bar is visible, e.g. 3 is drawn as 10; the
        // raised value is also what super receives.
        if (newProgress < 10) newProgress = 10;
        progressBar.setProgress(newProgress);

        super.onProgressChanged(view, newProgress);
    }
}
