/*
 * Loads farm-land lists through OkGoRequest and hands them to a DoFarmLandListener. The
 * service-centre id and farm id come from UserManager once in the constructor, so they reflect the
 * user stored at that moment. For a mapper farmId is "", and for a farm owner certraId is "". Each
 * request uses a DialogCallback on the service's context, parses the response text as a FarmLand
 * array with fastjson, and calls the listener only for a non-empty list. An empty or null result
 * produces no callback at all.
 */
package com.solviza.gardencrop.service;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solviza.gardencrop.base.BaseService;
import com.solviza.gardencrop.bean.FarmLand;
import com.solviza.gardencrop.interfac.DoFarmLandListener;
import com.solviza.gardencrop.manager.UserManager;

import java.util.List;

public class ChoiceFarmLandService extends BaseService {

    private DoFarmLandListener doFarmLandListener;
    private String farmId;
    private String certraId;

    public ChoiceFarmLandService(Context ctx, DoFarmLandListener doFarmLandListener) {
        super(ctx);
        this.doFarmLandListener = doFarmLandListener;

        // Read once; a later login or role change needs a new service object before these ids
        // change.
        certraId = UserManager.get().getServiceCentraId(ctx);
        farmId = UserManager.get().getFarmId(ctx);
    }


    public void getPlantsByFarm() {
        OkGoRequest.get().getPlantsByFarm(certraId, farmId, new com.solviza.base.network.okgo.callback.DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                List<FarmLand> farmLands = JSON.parseArray(data, FarmLand.class);
                if (null != farmLands && !farmLands.isEmpty()) {
                    if (null != doFarmLandListener) {
                        doFarmLandListener.doFarmLand(farmLands);
                    }
                }
            }
        });
    }


    /**
     * Sends only the service-centre id, with no farm id.
     */
    public void getFarmLands() {

        OkGoRequest.get().getFarmLands(certraId, new com.solviza.base.network.okgo.callback.DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                List<FarmLand> farmLands = JSON.parseArray(data, FarmLand.class);
                if (null != farmLands && !farmLands.isEmpty()) {
                    if (null != doFarmLandListener) {
                        doFarmLandListener.doFarmLand(farmLands);
                    }
                }
            }
        });
    }


    /**
     * Same request as getFarmLands() but with the caller's id as a second argument; results go to
     * the same listener method.
     */
    public void getFarmLands(String id) {

        OkGoRequest.get().getFarmLands(certraId, id, new com.solviza.base.network.okgo.callback.DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                List<FarmLand> farmLands = JSON.parseArray(data, FarmLand.class);
                if (null != farmLands && !farmLands.isEmpty()) {
                    if (null != doFarmLandListener) {
                        doFarmLandListener.doFarmLand(farmLands);
                    }
                }
            }
        });
    }

}
