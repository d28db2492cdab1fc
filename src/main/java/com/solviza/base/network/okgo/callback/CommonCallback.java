/*
 * Base OkGo callback that reads the raw body as a string and parses it into a Result envelope.
 * Status "200" sends the data string to the subclass's onSucess, and any other status goes to
 * onFail, which shows a toast or posts the login event. Transport and HTTP failures arrive in
 * onError instead, which branches on the response code. Toasts use the context passed in, or the
 * application context when none is given.
 */
package com.solviza.base.network.okgo.callback;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.common.utils.ToastUtil;
import com.lzy.okgo.callback.AbsCallback;
import com.solviza.base.R;
import com.solviza.base.bean.Event;
import com.solviza.base.manager.BaseApplication;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.manager.TokenManager;
import com.solviza.base.network.okgo.Result;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * status	运算状态码， 200表示成功，其他值表示失败
 * message	运行信息，当运行成功时，为空；而当运行时异常时，此处会给出代表异常的消息描述
 * data	Json对象，成功的话返回响应的json数据，失败的话为空字符串
 */
public abstract class CommonCallback extends AbsCallback<String> {

	private Context context;

	public CommonCallback(){
		context = BaseApplication.getContext();
	}

	public CommonCallback(Context context){
		this.context = context;
	}

	@Override
	public String convertSuccess(Response response) throws Exception {
		// An OkHttp body can be read only once, and this string becomes the result handed to
		// onSuccess.
		String result = response.body().string();
		return result;
	}

	/**
	 * Holds the status of the most recently parsed response and is overwritten on each success.
	 */
	private String status;

	@Override
	public void onSuccess(String result, Call call, Response response) {
		// An empty or null body is only logged, and neither onSucess nor onFail runs.
		if(TextUtils.isEmpty(result)){
			LogUtils.d("info == null");
		}else{
			// The raw string reaches subclasses before parsing, so they see it even when the
			// status is not 200.
			onResponseSucess(result);
			Result result1 = JSON.parseObject(result, Result.class);

			if(result1 == null){
				LogUtils.d("result == null");
			}else{
				status = result1.status;

				// Status is compared as a string, so "200" succeeds while null or "500" go to
				// onFail.
				if(TextUtils.equals("200", status)){
					// Exceptions from the subclass's onSucess are caught and logged here rather
					// than propagated.
					try {
						// 回调
						onSucess(result1.data);
					} catch (Exception e) {
						e.printStackTrace();
						LogUtils.d("onSucess解析异常："+e.toString());
					}
				}else{
					// A null message is passed on as an empty string, which showFailInfo turns
					// into the generic server_error text.
					if(result1.message == null){
						onFail(status,"");
					}else{
						onFail(status,result1.message);
					}
				}

				//请求日志
				if(context != null){
					LogUtils.logLzg(context.getClass().getSimpleName()+"—正常-url:"+response.request().url()+"\n"+result);
				}
			}
		}
	}

	/**
	 * 子类只需要实现此类，即可获得data字符串，自己去解析
	 * @param str
	 */
	public abstract void onSucess(String str);

	@Override
	public void onError(Call call, Response response, Exception e) {
		super.onError(call, response, e);
		// A null response means no HTTP reply arrived, so the check-network toast below is shown
		// instead.
		if(response != null){

			int responseCode = response.code();
			String responseBody = "";
			// If reading the error body fails, it stays empty and the 500 branch treats it as
			// absent.
			try{
				responseBody = response.body().string();
			}catch (Exception e1){

			}


			// 403 shows nothing, 401 posts the login event, 500 shows the server's message when
			// there is a body, and any other code shows net_error.
			if(responseCode == 403){
				// 无权限，不提示
			}else if(responseCode == 401){
				// token错误
				goLogin();
			}else if(responseCode == 500){
				// 服务器出错
				if(TextUtils.isEmpty(responseBody)){
					ToastUtil.showShort(context,R.string.server_error);
				}else{
					onErrorMessage(responseBody);
				}


			}else{
				// 未知错误
				ToastUtil.showShort(context,R.string.net_error);
			}

			LogUtils.logLzg("异常码："+responseCode+" responseBody"+
					responseBody);

		}else{
			// 请检查网络!!
			ToastUtil.showShort(context,"请检查网络!");
		}

		if(context != null){
			LogUtils.d(context.getClass().getSimpleName()+"——异常："+e.toString());
		}

	}

	/**
	 * 处理服务器异常信息
	 * @param message
	 */
	private void onErrorMessage(String message){
		// A parse failure is logged and leaves result null, which falls back to the server_error
		// toast.
		Result result = null;
		try{
			result = JSON.parseObject(message,Result.class);
		}catch (Exception e){
			LogUtils.d("onErrorMessage解析异常："+e.toString());
		}
		if(result != null && result.message != null && !result.message.equals("")){
			showFailInfo(result.message);
		}else{
			ToastUtil.showShort(context,R.string.server_error);
		}
	}

	/**
	 * 收到原始返回字符串时回调，子类可重写
	 * @param result
	 */
	public void onResponseSucess(String result) {

	}

	/**
	 * Subclasses may override this; "401" goes to login, "403" shows a fixed no-permission text,
	 * and any other status shows the server message.
	 */
	protected void onFail(String status, String rtnInfo){
		if(TextUtils.equals("401", status)){
			goLogin();
		}else if(TextUtils.equals("403", status)){
			showFailInfo("没有权限");
		}else{
			showFailInfo(rtnInfo);
		}
	}

	protected void showFailInfo(String rtnInfo){
		// Nothing is shown when context is null, and an empty message falls back to server_error.
		if(context != null){
			if(!TextUtils.isEmpty(rtnInfo)){
				ToastUtil.showShort(context,rtnInfo);
			}else{
				ToastUtil.showShort(context,R.string.server_error);
			}

		}
	}

	/**
	 * Saves a non-empty _gt response header as the new token.
	 */
	private void saveToken(Response response){
		//token
		String token = response.header("_gt");
		if(!TextUtils.isEmpty(token)){
			TokenManager.getInstance().saveToken(context,token);
			LogUtils.logLzg(context.getClass().getSimpleName()+"-保存token");
		}
	}

	/**
	 * 跳转登陆
	 */
	private void goLogin(){
		// token过期，跳转登陆
		LogUtils.logLzg("goLogin:");
		Event event = new Event(10001);
		// Posted sticky, so a subscriber that registers after this call still receives the event.
		EventBus.getDefault().postSticky(event);//跳转登陆界面
	}

	/**
	 * 解析json返回一个列表
	 * @param clazz
	 * @param str
	 * @param <T>
	 * @return
	 */
	public static <T>  List<T> getDataList(Class<T> clazz, String str){
		// Expects an object whose list field is a JSON array, such as {"list":[...]}, parsed into
		// a List of clazz; invalid JSON or a missing list field gives an empty list.
		List<T> lt = null;
		try{
			JSONObject jb = new JSONObject(str);
			String list = jb.getString("list");
			lt = JSON.parseArray(list, clazz);
		}catch (JSONException e){
			e.printStackTrace();
			lt = new ArrayList<T>();
		}
		return lt;
	}
}
