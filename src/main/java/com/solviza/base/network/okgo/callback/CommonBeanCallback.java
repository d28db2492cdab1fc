/*
 * Turns a successful response's data string into an instance of the class given at construction,
 * then passes that object to onParseSucess.
 */
package com.solviza.base.network.okgo.callback;

import android.content.Context;

import com.alibaba.fastjson.JSON;

/**
 * 只需要实现onParseSucess(Object o)方法，对象
 */
public abstract class CommonBeanCallback extends CommonCallback{

	//传入的该返回值类型的class
	Class clazz;

	public CommonBeanCallback(Context context, Class clazz){
		super(context);
		this.clazz = clazz;
	}

	//结果参数
	@Override
	public void onSucess(String data) {
		//转化为传入的class
		Object o = JSON.parseObject(data, clazz);
		onParseSucess(o);
	}

	//结果参数
	protected abstract void onParseSucess(Object o);
}
