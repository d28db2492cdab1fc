/*
 * Holds a header domain tag and two base addresses read once from BaseConfig when the interface
 * initializes.
 */
package com.solviza.gardencrop.api;

import com.solviza.gardencrop.config.BaseConfig;

/**
 * 其他IP或者域名定义
 */

public interface Api {
    String UPDATER_DOMAIN_NAME = "updater";
    String APP_DEFAULT_DOMAIN = BaseConfig.get().getBaseUrl();/*域名配置地址*/
    String APP_UPDATER_DOMAIN = BaseConfig.get().getCheckVersionUrl();/*域名检查版本地址*/
}
