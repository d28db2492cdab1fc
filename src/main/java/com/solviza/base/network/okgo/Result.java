/*
 * Models the server's status, message and data envelope for fastjson, with every field starting as
 * an empty string rather than null.
 */
package com.solviza.base.network.okgo;

import com.alibaba.fastjson.JSON;

public class Result {

	public String status = "";

	public String message = "";

	//数据
	public String data = "";

	/**
	 * Parses into a temporary Result, then copies its three fields onto this one.
	 */
	public void parseResult(String result){
		Result result1 = JSON.parseObject(result, Result.class);
		status = result1.status;
		message = result1.message;
		data = result1.data;
	}

	public String toString(){
		return "Result [status=" + status + ", rtnInfo=" + message
			+ ", data=" + data + "]";
	}

	public String toJsonString(){
		return JSON.toJSONString(this);
	}
}
