/*
 * Picks the base addresses for the app's server calls from one lazily created instance. Each
 * address getter first checks the gardencrop.server system property, read once when the instance
 * is built. If the property is set, the getter returns that server followed by a fixed path.
 * Otherwise it switches on the environment value. UrlValue, UrlValueOther and WebUrlValue copy
 * these results into constants when they are initialized, so the property must be set before any
 * of them is first used.
 */
package com.solviza.gardencrop.config;

public class BaseConfig {
    /**
     * Values outside 1 to 3 match no case in getBaseUrl, getBaseWebUrl, getBaseUrlOther or
     * getEnvironmentStr, so each of those returns its empty initial string.
     */
    int environment = 3;//1:开发地址，2：UAT地址  ，3：正式地址
    /** 设置 gardencrop.server (如 http://127.0.0.1:8765) 时, 所有地址都指向该服务器 */
    String server = System.getProperty("gardencrop.server");
    /**
     * Field initializers run in declaration order, so server is already read here. With the
     * property set to S, VERSION_CHECK becomes S followed by /api/common/appUpdateDetail.
     */
    public String VERSION_CHECK = (server != null ? server : "http://updates.sample-erp.example") + "/api/common/appUpdateDetail";
    public String OSS_PROPERTIES = (server != null ? server : "https://m.farmservice.example") + "/m/common/oss/getproperties";
    boolean DEBUG = false;

    private static BaseConfig instance = null;

    private BaseConfig() {
    }

    /**
     * The outer check skips locking once the instance exists. The inner check, made under the
     * class lock, stops two threads that both saw null from each creating an instance.
     */
    public static BaseConfig get() {
        if (instance == null) {
            synchronized (BaseConfig.class) {
                if (instance == null) {
                    instance = new BaseConfig();
                }
            }
        }
        return instance;
    }

    public String getBaseUrl() {
        // The server override wins over environment. With S set, the result is S +
        // "/api/m/crops/", which ends in a slash so that UrlValue can append its paths directly.
        if (server != null) return server + "/api/m/crops/";
        String url = "";
        switch (environment) {
            case 1:
                url = "http://10.26.32.218:8089/";
                break;
            case 2:
                url = "http://uat.sample-crops.example/api/m/crops/";
                break;
            case 3:
                url = "http://prod.sample-crops.example/api/m/crops/";
                break;
        }
        return url;
    }

    public String getCheckVersionUrl() {
        // With the override set, the server is returned unchanged, with no path added. Only
        // environment 3 picks the release host; 1, 2 and any other value fall to the default
        // branch.
        if (server != null) return server;
        String s;
        switch (environment) {
            case 3: {
                s = "http://updates.sample-erp.example";
                break;
            }
            case 1:
            case 2:
            default: {
                s = "http://203.0.113.10:8084";
                break;
            }
        }
        return s;
    }

    public String getBaseWebUrl() {
        if (server != null) return server + "/h5/";
        String url = "";
        switch (environment) {
            case 1:
                url = "http://10.143.0.223:81/";
                break;
            case 2:
                url = "http://uat.sample-crops.example/h5/";
                break;
            case 3:
                url = "http://prod.sample-crops.example/h5/";
                break;
        }
        return url;
    }

    public String getBaseUrlOther() {
        if (server != null) return server + "/m/";
        String url = "";
        switch (environment) {
            case 1:
                url = "http://history-uat.sample-crops.example/m/";
                break;
            case 2:
                url = "http://history-uat.sample-crops.example/m/";
                break;
            case 3:
                url = "http://mobile.sample-crops.example/m/";
                break;
        }
        return url;
    }

    public int getEnvironmentInt() {
        return environment;
    }

    /**
     * Maps 1, 2 and 3 to the labels test, uat and pro.
     */
    public String getEnvironmentStr() {
        String environment_str = "";
        switch (environment) {
            case 1:
                environment_str = "test";
                break;
            case 2:
                environment_str = "uat";
                break;
            case 3:
                environment_str = "pro";
                break;
        }
        return environment_str;
    }

    /**
     * Goes through get(), so the instance is created on first call if needed. The result depends
     * only on environment, not on gardencrop.server.
     */
    public static boolean isReleasePro() {
        return get().getEnvironmentInt() == 3;
    }
}
