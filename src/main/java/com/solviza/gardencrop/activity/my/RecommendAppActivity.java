package com.solviza.gardencrop.activity.my;

import android.os.Bundle;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.config.WebUrlValue;
import com.solviza.gardencrop.manager.IntentManager;

/**
 * Opens the recommend-app web page from onCreate and finishes, so back from the page leaves it.
 * setView is empty, so this screen never sets its own layout.
 */
public class RecommendAppActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hideStatusBar();
        super.onCreate(savedInstanceState);
        hideTitleBar();
        IntentManager.goBaseWeb(getContext(), WebUrlValue.RECOMMEND_APP);
        finish();
    }

    @Override
    protected void setView() {

    }
}
