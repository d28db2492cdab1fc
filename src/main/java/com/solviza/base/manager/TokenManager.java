/*
 * Lazily created singleton storing the token as a string preference through SPUtil.
 */
package com.solviza.base.manager;

import android.content.Context;

import com.common.utils.SPUtil;

/**
 * Keeps the login token (_gt) in the shared preferences.
 */
public class TokenManager {

    private static final String KEY_TOKEN = "_gt";
    private static TokenManager instance;

    public static synchronized TokenManager getInstance() {
        if (instance == null) {
            instance = new TokenManager();
        }
        return instance;
    }

    public String getToken(Context context) {
        // The String default makes SPUtil read a string, so the cast holds.
        return (String) SPUtil.getParam(context, KEY_TOKEN, "");
    }

    public void saveToken(Context context, String token) {
        SPUtil.setParam(context, KEY_TOKEN, token);
    }

    public void clearToken(Context context) {
        // Clearing overwrites the key with an empty string rather than removing it.
        SPUtil.setParam(context, KEY_TOKEN, "");
    }
}
