/*
 * Loads a URL from the host activity's intent into a WebView through WebService, and offers three
 * buttons that call JavaScript functions on the loaded page. onLoaded reads the intent before
 * setting up the web view, so url is filled when dealUrl runs. goBack and finishWebActivity let
 * the host walk back through page history and close once none is left. onDestroy tears the WebView
 * down.
 */
package com.solviza.gardencrop.web.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.web.BaseWebActivity;
import com.solviza.gardencrop.web.WebService;

public class WebDemoFragment extends BaseFragment {
    @Bind(R.id.wv_base)
    WebView webView;
    @Bind(R.id.ll_h5)
    LinearLayout llH5;

    private String url;
    private WebService webService;

    @OnClick({R.id.bt_h5, R.id.bt_h5_p, R.id.bt_h5_p_r})
    public void onViewClicked(View view) {
        // Each case runs a named page function, so those names must match functions that the
        // loaded page defines.
        switch (view.getId()) {
            case R.id.bt_h5:
                webView.loadUrl("javascript:onClickLeft()");
                break;
            case R.id.bt_h5_p:
                String name = "android调用js有参的函数";
                // The name is spliced between single quotes in the script, so it must not contain
                // a single quote itself.
                webView.loadUrl("javascript:onClickRight('" + name + "')");
                break;
            case R.id.bt_h5_p_r:
                // evaluateJavascript exists only from API 19 (KITKAT), so on older devices this
                // button does nothing. The callback would receive the script result as a JSON
                // string, for example "3" if sum returns 1+2.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript("sum(1,2)", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
                break;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.fg_web_demo;
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // Order matters: dealIntent sets url before setWebView passes it to dealUrl. Without an
        // extras bundle, url stays null.
        dealIntent();
        setWebView();
    }

    private void dealIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            String title = bundle.getString("title");
            String type = bundle.getString("type");

        }
        // The H5 button row is hidden whatever the extras hold.
        llH5.setVisibility(View.GONE);
    }

    /**
     * 设置webView
     */
    private void setWebView() {
        // A new WebService is built on each onLoaded call, bound to the fragment's context and the
        // bound webView.
        webService = new WebService(getContext(), webView);
        webService.initWebView();
        webService.dealUrl(url);
    }

    /**
     * 加载另一个web
     */
    private void loadAgain() {
        // Opens the same url in a BaseWebActivity, then closes the current host activity.
        Intent intent = new Intent(getContext(), BaseWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        finishWebActivity();
    }

    /**
     * webView返回
     */
    public void goBack() {
        // Back steps through the WebView's history first, and the host activity closes only when
        // there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finishWebActivity();
        }
    }

    /**
     * 结束web页面
     */
    public void finishWebActivity() {
        Activity activity = getActivity();
        // getActivity is null when the fragment is detached, and then nothing is finished.
        if (activity != null) {
            activity.finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    /**
     * 清空webView
     */
    private void destroyWebView() {
        // The check covers a view field that was never bound or that the binder's unbind has
        // cleared.
        if (webView != null) {
            webView.clearCache(true);
            webView.removeAllViews();
            webView.clearCache(true);
            // destroy leaves the WebView unusable, so it comes last, after the cache and child
            // views are cleared.
            webView.destroy();
        }
    }
}
