/*
 * Loads a fixed recommendation URL into a WebView and opens the share action through UMengManager
 * when shareClick is called.
 */
package com.solviza.gardencrop.fragment.people;

import android.webkit.WebView;

import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.activity.people.ShareAppActivity_;
import com.solviza.gardencrop.config.WebUrlValue;
import com.solviza.gardencrop.manager.UMengManager;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 分享app
 */
@EFragment
public class ShareAppFragment extends BaseFragment {
    @ViewById(R.id.wv_base)
    WebView wv_base;

    @Override
    protected void onLoaded() {
        wv_base.loadUrl(WebUrlValue.RECOMMEND_APP);
    }

    @Override
    public int getViewId() {
        return R.layout.fg_base_web;
    }

    public void shareClick() {
        // Casts the host activity, so this only works when the fragment is hosted by
        // ShareAppActivity_.
        UMengManager.openShareAction((ShareAppActivity_) getActivity());
    }
}
