/*
 * Builds WorkDetailService objects and wires them from a Context. Each getInstance_ call creates a
 * new instance, and init_ sets netServer and the inherited context field. rebind swaps the context
 * and wires both again.
 */
package com.solviza.gardencrop.service;

import android.content.Context;

import com.solviza.gardencrop.manager.net.NetServer_;

public final class WorkDetailService_ extends WorkDetailService
{
    private Context context_;

    private WorkDetailService_(Context context) {
        context_ = context;
        init_();
    }

    public static WorkDetailService_ getInstance_(Context context) {
        return new WorkDetailService_(context);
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
