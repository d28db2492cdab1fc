/*
 * Hosts a WebDemoFragment under a title bar and shows a loading title until a title intent extra
 * replaces it. Back clicks from the title bar go to the fragment's goBack after the base class has
 * handled them.
 */
package com.solviza.gardencrop.web.demo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.R;

public class WebDemoActivity extends BaseTitleActivity {


    private WebDemoFragment webFragment;

    @Override
    protected void setView() {
        setTitle(R.string.loading);
        webFragment = new WebDemoFragment();
        setContentFragment(webFragment);
        // dealIntent runs after the loading title is set, so a non-empty title extra replaces it.
        // A missing or empty title leaves the loading text shown.
        dealIntent();
    }

    private void dealIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String url = bundle.getString("url");
            final String title = bundle.getString("title");
            String type = bundle.getString("type");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }

    }

    @Override
    protected void onBackClick(View backview) {
        super.onBackClick(backview);
        // The fragment either steps back one page in web history or finishes the host activity.
        webFragment.goBack();
    }
}
