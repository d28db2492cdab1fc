package com.solviza.gardencrop.view.webView;

/**
 * @function 网页加载一个H5 webview页面用
 */
public interface WebPageFinishCallBack {
    /**
     * @function 网页加载完成后
     */
    void onWebPageFinishCallBack(String pageTitle);
}
