/*
 * Exposes native actions to the loaded page as methods of a JavaScript object named by
 * JAVA_INTERFACE, which WebService registers on the WebView. Only @JavascriptInterface methods are
 * callable from script; most open another screen through IntentManager using the context given at
 * construction. Two reply to the page by loading a javascript: URL on the same WebView, and the
 * dialog-based ones need the child fragment manager set before the page calls them.
 */
package com.solviza.gardencrop.web;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solviza.amap.MapDialog;
import com.solviza.base.manager.LogUtils;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.dialog.DialogUtils;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.service.UploadImageService;
import com.solviza.media.Phoenix.MediaBean;

import java.util.List;

public class JsInteration {
    private FragmentManager childFragmentManager;
    /**
     * Page scripts reach this object as a global, e.g. appInterface.showToast('hi').
     */
    public final static String JAVA_INTERFACE = "appInterface";
    private Context mContext;
    private WebView mWebView;


    public void setChildFragmentManager(FragmentManager childFragmentManager) {
        this.childFragmentManager = childFragmentManager;
    }

    public JsInteration(Context mContext, WebView mwebView) {
        this.mContext = mContext;
        this.mWebView = mwebView;

    }

    @JavascriptInterface
    public void showToast(String str) {
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();

    }

    @JavascriptInterface
    public void openWebView(String url) {
        IntentManager.goBaseWeb(mContext, url);
    }

    @JavascriptInterface
    public void finish() {
        // The context must be an Activity for this cast; WebService passes the fragment's context,
        // which is its hosting activity.
        if (mContext != null) ((Activity) mContext).finish();
    }

    @JavascriptInterface
    public void openServePlan() {
        IntentManager.goServePlan(mContext);
    }

    /**
     * The bridge picks an overload by argument count, so openServePlan() and openServePlan(id,
     * name) are separate entry points from script.
     */
    @JavascriptInterface
    public void openServePlan(String farnId, String farmName) {
        LogUtils.logLzg("h5跳转计划：farmId" + farnId + "-farmName" + farmName);
        Farm farm = new Farm();
        farm.setId(farnId);
        farm.setName(farmName);
        IntentManager.goServePlan(mContext, farm);
    }

    @JavascriptInterface
    public void openMap(String latStr, String lonStr) {
        IntentManager.goAddFarmLocationView(latStr, lonStr, mContext);
    }

    @JavascriptInterface
    public void openGrowLog(String farmId) {
        IntentManager.goGrowLogView(farmId, mContext);
    }

    @JavascriptInterface
    public void sendMsg(String userId) {
        IntentManager.goSendLetterView("", userId, mContext);
    }

    @JavascriptInterface
    public void openFarmWorkRecord(String farnId, String farmName) {
        // IntentManager takes the farm name before the id, the reverse of this method's
        // parameters.
        IntentManager.goFarmWorkRecordsView(farmName, farnId, mContext);
    }

    @JavascriptInterface
    public void openMedia(String mediaUrl, String type) {
        IntentManager.goShowImage(mContext, mediaUrl, type);
    }


    @JavascriptInterface
    public void goMapThere(double lat, double lon, String name) {
        MapDialog.showMapListWithPoiDialog(mContext, lat, lon, name);
    }

    /**
     * 默认2个选项
     */
    @JavascriptInterface
    public void openMediaChoose() {
        // Example: a page calling openMediaChoose() gets the same dialog as openMediaChoose("2").
        openMediaChoose("2");
    }

    @JavascriptInterface
    public void openGlide() {
        // The guide appears only while the flag is set; clearing it right after showing means
        // later calls do nothing.
        if (UserManager.get().isMapperSucessFirst(mContext)) {
            DialogUtils.showMapperGuidDialog(childFragmentManager);
            UserManager.get().setMapperSucessFirst(mContext, false);
        }
    }

    @JavascriptInterface
    public void openMediaChoose(String showOne) {
        UploadImageService service = new UploadImageService(mContext, childFragmentManager, new UploadImageService.UploadListener() {
            @Override
            public void onUploadSuccess(List<MediaBean> medias) {
                String res = JSON.toJSONString(medias);
                // escape for the single-quoted JS string literal
                mWebView.loadUrl("javascript:getPicRes('" + res.replace("\\", "\\\\").replace("'", "\\'") + "')");
                LogUtils.logLzg("h5选择结果MediaBean" + res);

            }
        });
        // Only the exact string "1" selects the single-option dialog; "2" or any other value gives
        // the default.
        service.showMediaDialog(showOne.equals("1"));
    }

    @JavascriptInterface
    public void openFarmWorkCheck() {
        IntentManager.goLookThroughWorkView(mContext);
    }

    @JavascriptInterface
    public void openWeatherStationList(String farmid) {
        IntentManager.goWeatherStationList(mContext, farmid);
    }

    @JavascriptInterface
    public void openFarmArchive() {
        IntentManager.goFarmArchiveNew(mContext);
    }
}
