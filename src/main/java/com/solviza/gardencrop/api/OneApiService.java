/*
 * Declares three HTTP endpoints, each returning an RxJava Observable of a response bean. The
 * version check uses an absolute path and carries a Domain-Name header set to
 * Api.UPDATER_DOMAIN_NAME. The other two use relative paths, which Retrofit resolves against the
 * client's base URL, and they carry no such header.
 */
package com.solviza.gardencrop.api;

import com.solviza.gardencrop.bean.BaseRspObj;
import com.solviza.gardencrop.bean.VersionRsp;
import com.solviza.gardencrop.bean.WorkDetailRsp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 接口定义
 */

public interface OneApiService {

    /**
     * 发现新版本
     *
     * @param appId       应用编码
     * @param systemType  操作系统类型
     * @param versionCode 版本号
     */
    @GET("/api/common/appUpdateDetail")
    @Headers("Domain-Name: " + Api.UPDATER_DOMAIN_NAME)
    Observable<VersionRsp> checkVersion(@Query("appId") String appId,
                                        @Query("systemType") String systemType,
                                        @Query("versionCode") int versionCode);

    /**
     * The introduction text travels as a query parameter in the URL, not as a request body, even
     * though the method is POST.
     */
    @POST("security/updateMapperInfo")
    Observable<BaseRspObj> updateMapperInfo(@Query("selfIntroduce") String selfIntroduce);


    /**
     * 根据作业表id 获取作业详情
     */
    @GET("activity/getPlantSchemeExec")
    Observable<WorkDetailRsp> getPlantSchemeExec(@Query("id") String id);


}
