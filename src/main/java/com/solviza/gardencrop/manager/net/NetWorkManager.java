/*
 * Holds one OkHttp client, one Retrofit instance and one OneApiService for the process, all built
 * once when first requested. The client passes through RetrofitUrlManager and gets 5-second read
 * and connect timeouts and a TokenInterceptor. Retrofit uses that client with
 * Api.APP_DEFAULT_DOMAIN as base URL, Gson for bodies and RxJava2 call adapters, so service
 * methods return Observables. Callers such as NetServer reach the service through
 * getInstance().getOneApiService().
 */
package com.solviza.gardencrop.manager.net;

import com.solviza.gardencrop.api.Api;
import com.solviza.gardencrop.api.OneApiService;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description: 框架的核心类，用于初始化，
 * 包含了okHttp，retrofit，一些自定义的参数，一些拦截器的使用
 */
public class NetWorkManager {

    private OkHttpClient mOkHttpClient;

    private Retrofit mRetrofit;

    private OneApiService mOneApiService;


    /**
     * 获取NetWorkManager单例
     * <p>
     * 使用：NetWorkManager.getInstance()
     */
    public static final NetWorkManager getInstance() {
        return NetWorkManagerHolder.INSTANCE;
    }

    /**
     * 静态内部类 推荐使用
     */
    private static class NetWorkManagerHolder {
        /**
         * Holder idiom: the JVM initialises INSTANCE on the first getInstance call, which gives
         * lazy, thread-safe creation without locks.
         */
        private static final NetWorkManager INSTANCE = new NetWorkManager();
    }

    /**
     * 构造方法
     */
    private NetWorkManager() {

        // The builder passes through RetrofitUrlManager first, so the timeouts and interceptor are
        // added to the builder it returns.
        mOkHttpClient = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .readTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();

        /**
         * Retrofit初始化
         */
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Api.APP_DEFAULT_DOMAIN)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(mOkHttpClient)
                .build();


        // Proxy created once here; every getOneApiService call returns this same object.
        mOneApiService = mRetrofit.create(OneApiService.class);
    }

    /**
     * get mOkHttpClient
     *
     * @return mOkHttpClient
     */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * get mRetrofit
     *
     * @return mRetrofit
     */
    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * 普通类型的api
     */
    public OneApiService getOneApiService() {
        return mOneApiService;
    }

}
