/*
 * Reads and writes boolean, string and int values in one SharedPreferences file named "cache",
 * opened in private mode. Every method lazily opens that file through the shared static field on
 * first use, so the calls can come in any order. Each getter returns the given default when the
 * key is absent.
 */
package com.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheUtils {
	
	/**
	 * Set once from whichever context arrives first and reused afterward; the context arguments of
	 * later calls are ignored.
	 */
	private static SharedPreferences mSharedPreferences;
	public static final String  CACHE_FILE_NAME="cache";
	public static void cacheBooleanData(Context context,String key,boolean value1){
		if(mSharedPreferences==null)
			mSharedPreferences = context.getSharedPreferences(CACHE_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit=mSharedPreferences.edit();
		edit.putBoolean(key, value1);
		// commit writes synchronously on the calling thread, and its success result is discarded.
		edit.commit();
	}
	public static  boolean getBooleanData(Context contex,String key,boolean defValue){
		if(mSharedPreferences==null)
			mSharedPreferences = contex.getSharedPreferences(CACHE_FILE_NAME, Context.MODE_PRIVATE);
		return mSharedPreferences.getBoolean(key,defValue);
	}
	public static void cacheStringData(Context context,String key,String value){
		if(mSharedPreferences==null)
			mSharedPreferences = context.getSharedPreferences(CACHE_FILE_NAME, Context.MODE_PRIVATE);
		mSharedPreferences.edit().putString(key, value).commit();
	}
	public static String getStringData(Context context,String key,String defValue){
		if(mSharedPreferences==null)
			mSharedPreferences = context.getSharedPreferences(CACHE_FILE_NAME, Context.MODE_PRIVATE);
		return mSharedPreferences.getString(key,defValue);
	}
	
	public static void cacheIntData(Context context,String key,int value){
		if(mSharedPreferences==null)
			mSharedPreferences = context.getSharedPreferences(CACHE_FILE_NAME, Context.MODE_PRIVATE);
		mSharedPreferences.edit().putInt(key, value).commit();
	}
	public static int getIntData(Context context,String key,int defValue){
		if(mSharedPreferences==null)
			mSharedPreferences = context.getSharedPreferences(CACHE_FILE_NAME, Context.MODE_PRIVATE);
		return mSharedPreferences.getInt(key,defValue);
	}
}
