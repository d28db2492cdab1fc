/*
 * Shows the page named by the intent's "url" extra in a WebView and forwards native events to it.
 * Once the layout loads, a WebService configures the WebView and loads the URL with common query
 * parameters. Back first asks the page's own goBack(), then WebView history, and finishes the
 * activity when history is empty. EventBus registration starts in onCreateView and ends in
 * onDestroy.
 */
package com.solviza.gardencrop.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.event.PostLoactionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseWebFragment extends BaseFragment {
    @Bind(R.id.wv_base)
    WebView webView;

    private String url;
    private WebService webService;

    @Override
    public int getViewId() {
        return R.layout.fg_base_web;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so a recreated view checks
        // first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        dealIntent();
        setWebView();
    }

    private void dealIntent() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                url = bundle.getString("url");
                bundle.getString("title");
                bundle.getString("type");
            }
        }
    }

    private void setWebView() {
        // The child fragment manager must be set before initWebView, which hands it to the
        // JavaScript bridge.
        webService = new WebService(getContext(), webView);
        webService.setChildFragmentManager(getChildFragmentManager());
        webService.initWebView();
        webService.loadUrlAddParams(url);
    }

    private void loadAgain() {
        Intent intent = new Intent(getContext(), BaseWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        finishWebActivity();
    }


    public void goBack() {
        // Example: after one link click history has two entries, so the first call steps back and
        // the second finishes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finishWebActivity();
        }
    }

    public void goBackByH5() {
        // A page that failed to load or has no goBack() answers false: step back natively then.
        webView.evaluateJavascript("typeof goBack === 'function' ? (goBack(), true) : false", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String handled) {
                if (!"true".equals(handled)) {
                    goBack();
                }
            }
        });
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void finishWebActivity() {
        BaseWebActivity activity = (BaseWebActivity) getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Subscribe
    public void PostLoactionEvent(PostLoactionEvent event) {
        String json = JSON.toJSONString(event.getTip());
        // escape for the single-quoted JS string literal
        webView.loadUrl("javascript:getPosition('" + json.replace("\\", "\\\\").replace("'", "\\'") + "')");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        destroyWebView();
    }

    private void destroyWebView() {
        if (webView != null) {
            // Removing children also drops the progress bar that MyWebChromeClient added to this
            // WebView.
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
