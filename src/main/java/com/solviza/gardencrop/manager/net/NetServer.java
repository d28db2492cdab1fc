/*
 * Wraps calls on the shared OneApiService from NetWorkManager. Each method builds the request
 * Observable, applies TransformUtils.defaultSchedulers and subscribes a SafeObserver, which turns
 * the response into a NetListener success or error. Only getPlantSchemeExec passes the injected
 * DialogProgress to the transformer; the other two use the variant without it. Requests start as
 * soon as a method is called, and the void methods return nothing to cancel them with.
 */
package com.solviza.gardencrop.manager.net;

import com.ixvimex.basis.base.ServiceBase;
import com.ixvimex.basis.weight.DialogProgress;
import com.solviza.gardencrop.bean.BaseRspObj;
import com.solviza.gardencrop.bean.VersionRsp;
import com.solviza.gardencrop.bean.WorkDetailRsp;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class NetServer extends ServiceBase {

    @Bean
    DialogProgress dialog;

    /**
     * 获取作业计划详情
     *
     * @param taskId
     * @param netListener
     */
    public void getPlantSchemeExec(String taskId, NetListener<WorkDetailRsp> netListener) {
        NetWorkManager.getInstance().getOneApiService().getPlantSchemeExec(taskId)
                .compose(TransformUtils.<WorkDetailRsp>defaultSchedulers(dialog)).subscribe(new SafeObserver<WorkDetailRsp>(netListener));
    }


    /**
     * 检查版本更新
     */
    public void checkVersion(NetListener<VersionRsp> netListener) {

        NetWorkManager.getInstance().getOneApiService().checkVersion("4","1",3)
                .compose(TransformUtils.<VersionRsp>defaultSchedulers()).subscribe(new SafeObserver<VersionRsp>(netListener));
    }



    public void updateMapperInfo(String info,NetListener<BaseRspObj> netListener) {
        NetWorkManager.getInstance().getOneApiService().updateMapperInfo(info)
                .compose(TransformUtils.<BaseRspObj>defaultSchedulers()).subscribe(new SafeObserver<BaseRspObj>(netListener));
    }
}
