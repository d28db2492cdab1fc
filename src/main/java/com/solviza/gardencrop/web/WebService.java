/*
 * Configures a WebView for the app's H5 pages and loads URLs into it. initWebView applies
 * settings, removes three script interfaces some system WebViews inject, then installs the page
 * client, the progress-showing chrome client, the download listener and the JsInteration bridge;
 * setChildFragmentManager has to come before it. URLs opened by the fragment get the login token,
 * last known location and platform appended, and every logged URL masks the token value.
 */
package com.solviza.gardencrop.web;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.common.utils.IntentUtil;
import com.common.utils.ToastUtil;
import com.solviza.amap.location.LocationManager;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.manager.TokenManager;
import com.solviza.gardencrop.base.BaseService;

public class WebService extends BaseService {
    WebView webView;
    private FragmentManager childFragmentManager;

    public WebService(Context context, WebView webView) {
        super(context);
        this.webView = webView;
    }

    public void setChildFragmentManager(FragmentManager childFragmentManager) {
        this.childFragmentManager = childFragmentManager;
    }

    public WebView getWebView() {
        return webView;
    }

    public void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);// 设置可以使用localStorage
        webSettings.setUseWideViewPort(true);// 加载进入后，设置是否是宽视图(手机屏幕)
        webSettings.setLoadWithOverviewMode(true);// 设置是否是概览模式(即已缩放模式加载)
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setSupportZoom(false); // 不支持缩放
        // 隐藏webview缩放比例
        webSettings.setDisplayZoomControls(false);
        // 是否可以访问本地文件
        webSettings.setAllowFileAccess(true);
        // 1024 * 1024 * 8 is 8,388,608 bytes, an 8 MB application cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);// 配置最大缓存
        webSettings.setAppCacheEnabled(true); // 配置开启缓存
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging is on only for debuggable builds, read from the application's
            // flags.
            WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        // Removed before the app's own bridge is added, so the page sees appInterface but not
        // these names.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        setWebViewClient();
        setWebChromeClient();
        webView.setDownloadListener(new WebDownloadListener());
        JsInteration jsInteration = new JsInteration(getContext(), webView);
        jsInteration.setChildFragmentManager(childFragmentManager);
        // The bridge is built with the fragment manager held at this moment; setting it later does
        // not reach JsInteration.
        webView.addJavascriptInterface(jsInteration, JsInteration.JAVA_INTERFACE);

    }

    public void setWebViewClient() {
        MyWebViewClient myWebViewClient = new MyWebViewClient(this);
        webView.setWebViewClient(myWebViewClient);
    }

    public void setWebChromeClient() {
        MyWebChromeClient myWebChromeClient = new MyWebChromeClient(getContext(), this);
        webView.setWebChromeClient(myWebChromeClient);
    }

    public void dealUrl(String url) {
        LogUtils.d(BaseWebActivity.class, "OverrideUrl: " + url);
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShort(mContext, "url为空");
        } else if (url.contains("tel:")) {
            IntentUtil.openCallViewByUrl(mContext, url);
        } else {
            try {
                loadUrl(url);

            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(BaseWebActivity.class, "url异常：" + e.toString());
            }
        }
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
        // The regex replaces the token value up to the next ampersand, e.g. ...?_gt=abc&lon=1 logs
        // as ...?_gt=***&lon=1; String.valueOf keeps a null URL from throwing here.
        LogUtils.logLzg(BaseWebActivity.class, "loadUrl: " + String.valueOf(url).replaceAll("_gt=[^&]*", "_gt=***"));

    }

    public void loadUrlAddParams(String url) {
        LogUtils.logLzg(BaseWebActivity.class, "url: " + url);
        String urlNew = addCommonParams(url);
        loadUrl(urlNew);
    }

    // appends token, location and platform as query parameters
    private String addCommonParams(String url) {
        String token = TokenManager.getInstance().getToken(getContext());
        double[] lonLat = LocationManager.get().getLonLat(getContext());
        // lonLat[0] is sent as lon and lonLat[1] as lat.
        String param = "_gt=" + token + "&lon=" + lonLat[0] + "&lat=" + lonLat[1] + "&from=android";
        if (!url.contains("?")) {
            param = "?" + param;
        } else if (!url.endsWith("?")) {
            param = "&" + param;
        }
        LogUtils.logLzg(BaseWebActivity.class, "addCommonParams: " + param.replaceAll("_gt=[^&]*", "_gt=***"));
        return url + param;
    }

}
