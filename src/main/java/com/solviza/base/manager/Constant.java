/*
 * Collects app-wide constants, including the app name and file server path, default coordinates
 * and result flags. It also holds timeouts, storage paths under external storage, and integer
 * codes for requests and events, grouped in nested interfaces.
 */
package com.solviza.base.manager;

import android.os.Environment;

import java.io.File;

/**
 * description:This page describe constant about app
 */
public interface Constant {
    String appName = "gardencrop";
    /**
     * If the gardencrop.server system property is set, files are addressed as that value plus
     * /oss/files?key=; otherwise the fixed base address is used. It is evaluated once, when the
     * interface is first initialized.
     */
    String ossPath = System.getProperty("gardencrop.server") != null ? System.getProperty("gardencrop.server") + "/oss/files?key=" : "http://res.cropfiles.example/";
    double lat=30.545035392;
    double lon=114.3369123691;
    int SUCCESS=1;
    int FAIL=-1;
    /**
     * Milliseconds, so 30 * 1000 is 30 seconds.
     */
    int TIME_OUT = 30 * 1000; //   超时时间

    // open mark
    String FIRST_OPEN = "first_open";

    int LOADING_TIME = 500;   //延迟
     interface Path{
        /**
         * Every path ends with a separator so file names can be appended directly; PATH_LOG, for
         * example, is BASE_PATH followed by cache/log/.
         */
        String BASE_PATH = Environment.getExternalStorageDirectory()
                + File.separator + Constant.appName + File.separator;
        String PATH_CACHE = BASE_PATH + "cache" + File.separator;
        String PATH_LOG = PATH_CACHE + "log" + File.separator;
        String PATH_CRASH = PATH_CACHE + "crash" + File.separator;
        String PATH_FILE = BASE_PATH + "files" + File.separator;
    }

    interface WebType{
        String MAP_LIB = "maplib";
    }

    /**
     * Activity requestCode
     */
    interface RequestCode{
        int CHOOSE_MEDIA = 30001;    //选择媒体
        int CHOOSE_SERVER = 31001;   //选择服务机构
        int CHOOSE_SERVE_ITEM= 31002;   //选择服务项目
    }

    /**
     * Activity resultCode
     */
    interface ResultCode {

    }

    interface Code{
        int CHOOSE_PORT_REQUEST = 20001;    //选择地块
        int CHOOSE_PORT_RESULT = 20002;  //选择地块

    }

    interface Event {
        int LOGIN_GO = 10001;   //登录成功
        int FARM_ADD = 10002;   //农事记录新增
    }
}
