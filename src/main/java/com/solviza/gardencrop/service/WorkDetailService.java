/*
 * Loads one work-detail record and hands it to a single registered listener, using either of two
 * routes. getPlantSchemeExec calls the injected NetServer and gets a typed response.
 * editPlantSchemeDetail calls OkGoRequest with a dialog and parses the JSON body itself. In both
 * routes the result is dropped silently when the data or the listener is null, so the listener
 * must be set before the response arrives.
 */
package com.solviza.gardencrop.service;

import com.alibaba.fastjson.JSON;
import com.ixvimex.basis.base.ServiceBase;
import com.ixvimex.commonutils.KlogUtil;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.bean.WorkDetail;
import com.solviza.gardencrop.bean.WorkDetailRsp;
import com.solviza.gardencrop.manager.net.NetListener;
import com.solviza.gardencrop.manager.net.NetServer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class WorkDetailService extends ServiceBase {

    /**
     * Filled in by WorkDetailService_.init_ rather than by a constructor.
     */
    @Bean
    NetServer netServer;

    public interface WorkDetailListener {
         void doWorkDetail(WorkDetail worklist);
    }

    /**
     * Holds only one listener; each call to setWorkDetailListener replaces the previous one.
     */
    private WorkDetailListener workDetailListener;

    public void setWorkDetailListener(WorkDetailListener workDetailListener) {
        this.workDetailListener = workDetailListener;
    }

    public void getPlantSchemeExec(String id){
        netServer.getPlantSchemeExec(id,new NetListener<WorkDetailRsp>() {
            @Override
            public void success(WorkDetailRsp rsp) {
                WorkDetail data = rsp.getData();
                if(data != null && workDetailListener != null){
                    workDetailListener.doWorkDetail(data);
                }
            }

            // Failure is ignored here, so the listener is not called when the request fails.
            @Override
            public void error() {

            }
        });

    }

    /**
     * Builds an observer that reads the whole response body as a string and logs it. The body can
     * be read only once, and an IOException is just printed.
     */
    private Observer<ResponseBody> getDefaultObserver(){
        return new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();

                    KlogUtil.e(string);


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };
    }


    //作业明细查看
    public void editPlantSchemeDetail(String dataId) {
        OkGoRequest.get().editPlantSchemeDetail(dataId,new DialogCallback(context){
            @Override
            public void onSucess(String s) {
                // If the body parses to null, the null check below skips the listener.
                WorkDetail data = JSON.parseObject(s, WorkDetail.class);
                if(data != null && workDetailListener != null){
                    workDetailListener.doWorkDetail(data);
                }
            }
        });
    }

}
