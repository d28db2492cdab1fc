/*
 * Rewrites each outgoing request with fixed headers plus the stored token, read fresh on every
 * call so a newly saved token applies to the next request.
 */
package com.solviza.gardencrop.manager.net;

import android.text.TextUtils;

import com.solviza.base.manager.BaseApplication;
import com.solviza.base.manager.TokenManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common headers of the app's requests (from, X-Requested-With and the stored token _gt).
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("from", "Android")
                .header("X-Requested-With", "XMLHttpRequest");
        String token = TokenManager.getInstance().getToken(BaseApplication.getContext());
        // With no token saved, the _gt header is left out instead of being sent empty.
        if (!TextUtils.isEmpty(token)) {
            builder.header("_gt", token);
        }
        return chain.proceed(builder.build());
    }
}
