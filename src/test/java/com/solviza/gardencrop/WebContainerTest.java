/*
 * Tests the web container screen through the mapper's service-centre page. serveCentrePage signs
 * in, starts the page as the My tab's row does and waits for the first load. bridge fetches the
 * object registered under JsInteration.JAVA_INTERFACE. The tests call that object as the page
 * would and check toasts, started screens and the map chooser. They also cover the back-key
 * handshake, picture upload, a position pushed through EventBus, and downloads handed to a viewer.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.help.Tip;
import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.config.WebUrlValue;
import com.solviza.gardencrop.event.PostLoactionEvent;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.util.WebUtil;
import com.solviza.gardencrop.web.BaseWebActivity;
import com.solviza.gardencrop.web.JsInteration;
import com.solviza.media.Phoenix.MediaBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web container loads its page with the token and location, and does what each call of the page's bridge asks. */
public class WebContainerTest extends AppTestBase {

    @Test
    public void pageLoadsWithParamsAndBridgeOpensScreens() throws Exception {
        FragmentActivity web = serveCentrePage();
        WebView view = web.findViewById(R.id.wv_base);
        // The URL must carry centre id 11, a token in _gt, the longitude and latitude, and
        // from=android.
        assertTrue(shadowOf(view).getLastLoadedUrl().matches(
                "http://.*/h5/serviceCenterDetails\\.html\\?id=11&_gt=\\w+&lon=[\\d.]+&lat=[\\d.]+&from=android"));

        JsInteration page = bridge(web);
        page.showToast("已保存");
        // showToast shows the page's text as it is.
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // openWebView passes the given URL on in the url extra.
        page.openWebView("http://h5.example/a.html?x=1");
        assertEquals("http://h5.example/a.html?x=1", started(web).getStringExtra("url"));
        // Each call is paired by index with the simple name of the screen it must start, so both
        // arrays must stay in the same order.
        Runnable[] calls = {page::openServePlan, () -> page.openServePlan("21", "东园"), () -> page.openMap("39.9", "116.4"),
                () -> page.openGrowLog("21"), () -> page.sendMsg("2"), () -> page.openFarmWorkRecord("21", "东园"),
                () -> page.openMedia("gardenCrop/1/a.jpg", "0"), page::openFarmWorkCheck,
                () -> page.openWeatherStationList("21"), page::openFarmArchive};
        String[] screens = {"ServePlanActivity", "ServePlanActivity", "AddFarmLocationActivity_", "GrowLogActivity_",
                "SendLetterActivity_", "FarmWorkRecordsActivity_", "ShowImageActivity", "LookThroughWorkActivity_",
                "WeatherStationListActivity", "FarmArchiveActivity"};
        for (int i = 0; i < calls.length; i++) {
            calls[i].run();
            // Matching on a dot plus the simple name stops a longer class name that ends the same
            // way from passing.
            assertTrue(screens[i], started(web).getComponent().getClassName().endsWith("." + screens[i]));
        }
        // goMapThere shows a dialog listing map choices, and the last entry must be the string
        // checked here.
        page.goMapThere(39.9, 116.4, "东园");
        ListView maps = ShadowDialog.getLatestDialog().findViewById(R.id.lv_map);
        assertEquals("腾讯地图", maps.getAdapter().getItem(maps.getCount() - 1));

        // the back key goes to the page's goBack(), which answers that it took it
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key is forwarded to the page as a goBack() script call.
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("goBack()"));
        // Answering true means the page took the key, so the screen stays open.
        shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        assertFalse(web.isFinishing());
        // The bridge's finish closes the screen itself.
        page.finish();
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageGetsPicturesPositionAndDownloads() throws Exception {
        FragmentActivity web = serveCentrePage();
        WebView view = web.findViewById(R.id.wv_base);
        // Asks for a picture with argument "1"; the picker dialog and the file choice are driven
        // by MediaUploadTest's helpers.
        bridge(web).openMediaChoose("1");
        DialogFragment dialog = MediaUploadTest.pickerDialog(web);
        MediaUploadTest.pick(web, dialog, Uri.fromFile(MediaUploadTest.picture("e.png")));
        dialog.getDialog().findViewById(R.id.bt_save).performClick();
        // The upload result comes back as a javascript:getPicRes('...') load.
        waitFor(() -> shadowOf(view).getLastLoadedUrl().startsWith("javascript:getPicRes("));
        String url = shadowOf(view).getLastLoadedUrl();
        // Cuts the prefix and the last two characters, the closing quote and bracket, which leaves
        // the JSON array of media.
        List<MediaBean> sent = JSON.parseArray(url.substring("javascript:getPicRes('".length(), url.length() - 2), MediaBean.class);
        assertEquals(1, sent.size());
        // Expects urlType "0", and the uploaded file must download with the same byte count as the
        // source.
        assertEquals("0", sent.get(0).getUrlType());
        assertEquals(MediaUploadTest.bytes(MediaUploadTest.picture("e.png")).length, MediaUploadTest.download(sent.get(0).getUrl()).length);

        Tip tip = new Tip();
        tip.setName("东园");
        // A location event posted on the default bus reaches the page as a getPosition call whose
        // JSON holds the tip's name.
        EventBus.getDefault().post(new PostLoactionEvent(tip));
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:getPosition('{") );
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("东园"));

        // A PDF download from the page becomes an ACTION_VIEW intent for the same URL.
        shadowOf(view).getDownloadListener().onDownloadStart("http://h5.example/report.pdf", "", "", "application/pdf", 10);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://h5.example/report.pdf", browser.getDataString());

        // a page that failed to load or has no goBack() leaves the back key to the screen
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Answering false leaves the key to the activity, which then finishes.
        shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        assertTrue(web.isFinishing());
    }

    /** the mapper's service-centre page, opened as the My tab's row opens it */
    static FragmentActivity serveCentrePage() throws Exception {
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, signIn("13800000001", "123456")).setup().get();
        // The URL is the centre detail address plus the id part that WebUtil.addId builds from the
        // user's centre id.
        IntentManager.goBaseWeb(shell, WebUrlValue.SERVE_CENTER_DETAIL + WebUtil.addId(UserManager.get().getServiceCentraId(shell)));
        FragmentActivity web = Robolectric.buildActivity(BaseWebActivity.class, started(shell)).setup().get();
        // Waits until the web view has loaded a URL, so callers can read the first address.
        waitFor(() -> shadowOf((WebView) web.findViewById(R.id.wv_base)).getLastLoadedUrl() != null);
        return web;
    }

    /** the object the page reaches as window.appInterface */
    static JsInteration bridge(Activity web) {
        // Robolectric's shadow keeps each JavaScript interface added to the web view under its
        // name.
        return (JsInteration) shadowOf((WebView) web.findViewById(R.id.wv_base)).getJavascriptInterface(JsInteration.JAVA_INTERFACE);
    }
}
