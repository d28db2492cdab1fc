/*
 * Sets up the process-wide OkGo client through one lazily created instance. configOkGo initializes
 * OkGo with the application, applies 30-second timeouts with caching off, then registers the
 * common headers. setCommonParams reads the stored token at the moment it runs, so the headers
 * carry whatever token is saved then. configOkGo1 is a separate setup with 60-second read and
 * write timeouts that sends only the from header.
 */
package com.solviza.base.network.okgo;

import android.app.Application;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.solviza.base.manager.BaseApplication;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.manager.TokenManager;

public class OkGoManager {

	private static OkGoManager instance;

	/**
	 * Creates the instance on the first call and returns that same one on every later call.
	 */
	public static OkGoManager getInstance(){
		if(instance == null){
			instance = new OkGoManager();
		}
		return instance;
	}

	private OkGoManager(){
	}

	/**
	 * OkGo.init runs first because setBase and setCommonParams both go through OkGo.getInstance().
	 */
	public void configOkGo(Application application){
		// 必须调用初始化
		OkGo.init(application);
		setBase();
		setCommonParams();
	}

	private void setBase() {
		//以下设置的所有参数是全局参数,同样的参数可以在请求的时候再设置一遍,那么对于该请求来讲,请求中的参数会覆盖全局参数
		try {
			// 30 * 1000 is 30 seconds in milliseconds, used alike for connect, read and write.
			OkGo.getInstance().setConnectTimeout(30 * 1000)
					//全局的连接超时时间
					.setReadTimeOut(30 * 1000)
					//全局的读取超时时间
					.setWriteTimeOut(30 * 1000)
					//全局的写入超时时间
					.setCacheMode(CacheMode.NO_CACHE)
					//设置缓存模式
					.setCacheTime(-1);
					//设置缓存时间，永不过期
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setCommonParams(){
		HttpHeaders headers = new HttpHeaders();
		// 所有的请求都需要添加基本的请求头
		headers.put("from", "Android");
		headers.put("X-Requested-With","XMLHttpRequest");

		// When the stored token is null or empty, the _gt header is left out instead of being sent
		// blank.
		String token = TokenManager.getInstance().getToken(BaseApplication.getContext());
		// Logs only whether a token exists, never its value.
		LogUtils.logLzg("获取token:"+!TextUtils.isEmpty(token));
		if(!TextUtils.isEmpty(token)){
			headers.put("_gt",token);
		}

		// An empty parameter set is registered, so no global query or form parameters are added.
		HttpParams params = new HttpParams();

		OkGo.getInstance().addCommonHeaders(headers).addCommonParams(params);
	}

	/**
	 * Initializes OkGo itself and needs no configOkGo call; it never adds the token or the
	 * X-Requested-With header.
	 */
	public void configOkGo1(Application application){

		HttpHeaders headers = new HttpHeaders();
		// 所有的请求都需要添加基本的请求头
		headers.put("from", "Android");

		HttpParams params = new HttpParams();

		// 必须调用初始化
		OkGo.init(application);
		try {
			//以下设置的所有参数是全局参数,同样的参数可以在请求的时候再设置一遍,那么对于该请求来讲,请求中的参数会覆盖全局参数
			OkGo.getInstance()
					.setConnectTimeout(30 * 1000)
					//全局的连接超时时间
					.setReadTimeOut(60 * 1000)
					//全局的读取超时时间
					.setWriteTimeOut(60 * 1000)
					//全局的写入超时时间
					.setCacheMode(CacheMode.NO_CACHE)
					//设置缓存模式
					.setCacheTime(-1);
					//设置缓存时间，永不过期

			OkGo.getInstance().addCommonHeaders(headers);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
