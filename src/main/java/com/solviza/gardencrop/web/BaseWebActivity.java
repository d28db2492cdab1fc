/*
 * Hosts a single BaseWebFragment with the title bar hidden and passes the back button and back key
 * to it. Intent extras are read first: "title" sets the title, and a "type" of "maplib" also hides
 * the status bar. The fragment owns the page history and decides when the activity finishes.
 */
package com.solviza.gardencrop.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.util.AndroidBug5497Workaround;

public class BaseWebActivity extends BaseTitleActivity {
    private BaseWebFragment webFragment;
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate; the launching intent is already attached at this point, so
        // getIntent() works here.
        dealIntent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setView() {
        hideTitleBar();
        webFragment = new BaseWebFragment();
        setContentFragment(webFragment);
        AndroidBug5497Workaround.assistActivity(this);
    }

    private void dealIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundle.getString("url");
            String titleStr = bundle.getString("title");
            type = bundle.getString("type", "");
            if (!TextUtils.isEmpty(titleStr)) {
                setTitle(titleStr);
            }
            switchType(type);
        }
    }

    private void switchType(String type) {
        if (!TextUtils.isEmpty(type)) {
            // Only "maplib" changes anything; an empty or other type leaves the status bar shown.
            switch (type) {
                case "maplib":
                    hideStatusBar();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onBackClick(View backview) {
        super.onBackClick(backview);
        webFragment.goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBack;
        // Returns true for back in every case, so the framework's default finish never runs;
        // goBackByH5 answers asynchronously and may finish the activity itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // the H5 page handles the back key itself, if it can
            webFragment.goBackByH5();
            isBack = true;
        } else {
            isBack = super.onKeyDown(keyCode, event);
        }
        return isBack;
    }

}
