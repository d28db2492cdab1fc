/*
 * Fetches farm lists, either for a given service centre or for the current user, and passes them
 * to a DoFarmsByCenterListener. Both requests go through OkGoRequest with a DialogCallback and
 * parse the response body as a Farm array with fastjson. DoFarmsByCenter is called only for a
 * non-empty list, so the listener gets no call when nothing is found.
 */
package com.solviza.gardencrop.service;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solviza.gardencrop.base.BaseService;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.interfac.DoFarmsByCenterListener;

import java.util.List;

public class ChoiceFarmService extends BaseService {

    private DoFarmsByCenterListener doFarmsByCenterListener;


    public ChoiceFarmService(Context ctx, DoFarmsByCenterListener doFarmsByCenterListener) {
        super(ctx);
        this.doFarmsByCenterListener = doFarmsByCenterListener;
    }

    public void getFarmsByCentra(String centraId) {
        OkGoRequest.get().getFarmsByCentra(centraId, new com.solviza.base.network.okgo.callback.DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                List<Farm> farms = JSON.parseArray(data, Farm.class);
                if (null != farms && !farms.isEmpty()) {
                    if (null != doFarmsByCenterListener) {
                        doFarmsByCenterListener.DoFarmsByCenter(farms);
                    }
                }
            }
        });
    }

    /**
     * Takes no id, unlike getFarmsByCentra. Both results reach the same listener method, so the
     * listener cannot tell which call produced a list.
     */
    public void getFarmsByUser() {
        OkGoRequest.get().getFarmsByUser(new com.solviza.base.network.okgo.callback.DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                List<Farm> farms = JSON.parseArray(data, Farm.class);
                if (null != farms && !farms.isEmpty()) {
                    if (null != doFarmsByCenterListener) {
                        doFarmsByCenterListener.DoFarmsByCenter(farms);
                    }
                }
            }
        });
    }

}
