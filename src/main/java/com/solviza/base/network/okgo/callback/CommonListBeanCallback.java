/*
 * Parses a successful response's data string as a JSON array of the class given at construction,
 * then hands the list to onParseListSucess.
 */
package com.solviza.base.network.okgo.callback;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

/**
 * 只需要实现onParseListSucess(List data)方法，返回值为list，注意list里面的对象class
 */
public abstract class CommonListBeanCallback extends CommonCallback{

	//传入的该返回值类型的class
	Class clazz;

	public CommonListBeanCallback(Context context, Class clazz){
		super(context);
		this.clazz = clazz;
	}

	@Override
	public void onSucess(String data) {
		// Empty or null data skips parsing and passes an empty fastjson JSONArray, so subclasses
		// get an empty List rather than null.
		if(TextUtils.isEmpty(data)){
			onParseListSucess(new JSONArray());
		}else{
			List list = JSON.parseArray(data, clazz);
			onParseListSucess(list);
		}
	}

	protected abstract void onParseListSucess(List data);
}
