/*
 * Fills CheckVersionService's fields from a Context. The constructor and rebind store it, build a
 * new NetServer_ for it and set the inherited context that launches the update prompt.
 * getInstance_ creates a new object on each call.
 */
package com.solviza.gardencrop.service;

import android.content.Context;

import com.solviza.gardencrop.manager.net.NetServer_;

public final class CheckVersionService_
    extends CheckVersionService
{

    private Context context_;

    private CheckVersionService_(Context context) {
        context_ = context;
        init_();
    }

    public static CheckVersionService_ getInstance_(Context context) {
        return new CheckVersionService_(context);
    }

    private void init_() {
        netServer = NetServer_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
