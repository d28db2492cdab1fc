package com.solviza.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;

import com.common.utils.ToastUtil;

/**
 * Root of every screen: keeps the context, locks portrait unless a subclass overrides
 * setScreenPortrait, and offers toast and fragment helpers.
 */
public class BaseActivity extends FragmentActivity {

    protected Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setScreenPortrait(true);
    }

    public Activity getContext() {
        return this;
    }

    /**
     * Locks the screen to portrait; false leaves the orientation to the sensor/user.
     */
    protected void setScreenPortrait(boolean portrait) {
        setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Full screen. Only touches the window, so it may run before super.onCreate.
     */
    public void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showToast(String msg) {
        ToastUtil.showShort(this, msg);
    }

    /**
     * Shows the screen's view_no_data (screens without the title shell), if its layout has one.
     */
    protected void showNoData() {
        View noData = findViewById(com.solviza.base.R.id.view_no_data);
        if (noData != null) {
            noData.setVisibility(View.VISIBLE);
        }
    }

    protected void replaceFragment(int id, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(id, fragment);
        transaction.commitAllowingStateLoss();
    }

    protected void addFragment(int id, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(id, fragment);
        transaction.commitAllowingStateLoss();
    }
}
