/*
 * Fills NetServer's fields from a Context. The constructor and rebind both store it, create a
 * DialogProgress for it and set the inherited context. getInstance_ makes a new object on each
 * call.
 */
package com.solviza.gardencrop.manager.net;

import android.content.Context;

import com.ixvimex.basis.weight.DialogProgress_;

public final class NetServer_
    extends NetServer
{

    private Context context_;

    private NetServer_(Context context) {
        context_ = context;
        init_();
    }

    public static NetServer_ getInstance_(Context context) {
        return new NetServer_(context);
    }

    private void init_() {
        dialog = DialogProgress_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
