/*
 * Keeps a caller-supplied Context so that service helpers can show short toasts without needing
 * their own Context.
 */
package com.solviza.gardencrop.base;

import android.content.Context;

import com.common.utils.ToastUtil;

public class BaseService {
    public Context mContext;

    public BaseService(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void toast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }
}
