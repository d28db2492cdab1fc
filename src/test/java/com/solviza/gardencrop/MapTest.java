/*
 * Covers the map library tab, the online map tab's centre search, the map library search, the farm
 * archive, the farm location picker and the navigate-with-a-map-app dialog, each after signing in
 * as the mapper. The helpers switch tabs through the CommonTabLayout, wait for a pull-to-refresh
 * list's data rows, tap the first row and read the URL it starts, or type a query and tap search.
 * Robolectric only records started intents, so each next screen is built with show from the
 * recorded intent. The picker test sends its result back to the web page as a javascript URL
 * loaded into the WebView.
 */
package com.solviza.gardencrop;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.amap.api.maps.MapView;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.activity.archive.FarmArchiveActivity;
import com.solviza.gardencrop.activity.maplib.MapLibSearchActivity;
import com.solviza.gardencrop.activity.maplib.MapLibSearchResultActivity;
import com.solviza.gardencrop.config.WebUrlValue;
import com.solviza.gardencrop.fragment.tab.MapLibFragment;
import com.solviza.gardencrop.fragment.tab.MapOnlineFragment;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.web.JsInteration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map library and online map tabs, the map library search and the farm archive. */
public class MapTest extends AppTestBase {

    /**
     * Selects the tab by index (1 map library, 2 online map), then returns the first attached
     * fragment of the given type; it fails with the class name if none exists.
     */
    static <T extends Fragment> T tab(FragmentActivity shell, int index, Class<T> type) {
        ((CommonTabLayout) shell.findViewById(R.id.tab_layout)).setCurrentTab(index);
        for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getName());
    }

    /** the rows of a pull-to-refresh page, once it has some */
    static ListAdapter rows(View page) {
        // The pull-to-refresh view wraps a plain ListView, which is where the adapter sits.
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.prlv)).getRefreshableView();
        // The header makes the adapter a HeaderViewListAdapter, so only the wrapped adapter's
        // count tells whether data rows have arrived.
        waitFor(() -> list.getAdapter() != null && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0);
        // Callers keep this wrapped adapter and see its count change after a later search.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** taps the first row's item view; returns the url of the web page it opened */
    static String openFirstRow(Activity host, ListAdapter list) {
        // Builds a fresh row view from the adapter rather than an on-screen child, so the list
        // need not be laid out; the click listener on ll_item comes from getView.
        View row = list.getView(0, null, null);
        row.findViewById(R.id.ll_item).performClick();
        return started(host).getStringExtra("url");
    }

    static void search(View page, String text) {
        ((EditText) page.findViewById(R.id.et_search)).setText(text);
        page.findViewById(R.id.iv_search).performClick();
    }

    @Test
    public void mapLibraryTabListsDiseasesAndOpensOne() throws Exception {
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, signIn("13800000001", "123456")).setup().get();
        MapLibFragment lib = tab(shell, 1, MapLibFragment.class);
        ListAdapter list = rows(lib.getView());
        // A disease row opens the sickness detail page.
        assertTrue(openFirstRow(shell, list).startsWith(WebUrlValue.SICKNESS_DETAIL));
        // The title's right icon opens the map library search.
        lib.getView().findViewById(R.id.iv_right).performClick();
        assertEquals(MapLibSearchActivity.class.getName(), started(shell).getComponent().getClassName());
    }

    @Test
    public void mapLibrarySearchNeedsAConditionThenShowsResults() throws Exception {
        signIn("13800000001", "123456");
        Activity search = Robolectric.buildActivity(MapLibSearchActivity.class).setup().get();
        // The disease tags load asynchronously; searching before they exist would test an unready
        // screen.
        waitFor(() -> search.findViewById(R.id.ftl_sickness) != null && ((android.view.ViewGroup) search.findViewById(R.id.ftl_sickness)).getChildCount() > 0);
        search.findViewById(R.id.iv_search).performClick();
        // With no tag chosen and no text, the search is refused with a toast.
        assertEquals("请添加搜索条件", ShadowToast.getTextOfLatestToast());

        ((android.view.ViewGroup) search.findViewById(R.id.ftl_crop)).getChildAt(0).performClick();
        search.findViewById(R.id.iv_search).performClick();
        Intent next = started(search);
        assertEquals(MapLibSearchResultActivity.class.getName(), next.getComponent().getClassName());
        Activity results = show(next);
        // Reading rows from the results' content root waits until the result list has data.
        rows(results.findViewById(android.R.id.content));
        results.findViewById(R.id.tv_clear).performClick();
        assertTrue(results.isFinishing());
        // Without the reset, the earlier identical toast would let the next assertion pass even if
        // no new toast were shown.
        ShadowToast.reset();
        search.findViewById(R.id.iv_search).performClick();
        assertEquals("请添加搜索条件", ShadowToast.getTextOfLatestToast());
        // "Clear" finished the results and left the search screen with no condition, so nothing is
        // started.
        assertNull(started(search));
    }

    @Test
    public void onlineMapSearchesServiceCentres() throws Exception {
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, signIn("13800000001", "123456")).setup().get();
        MapOnlineFragment online = tab(shell, 2, MapOnlineFragment.class);
        ListAdapter list = rows(online.getView());
        // The full count is taken before filtering so the search can be seen to narrow the same
        // adapter.
        int all = list.getCount();
        search(online.getView(), "江北");
        waitFor(() -> list.getCount() < all);
        assertTrue(openFirstRow(shell, list).startsWith(WebUrlValue.SERVE_CENTER_DETAIL));
    }

    @Test
    public void farmArchiveListsFarmsByTabAndName() throws Exception {
        Activity from = show(signIn("13800000001", "123456"));
        IntentManager.goFarmArchive(from);
        FarmArchiveActivity archive = (FarmArchiveActivity) show(started(from));
        // The archive's first fragment is the demo garden tab.
        View demo = archive.getSupportFragmentManager().getFragments().get(0).getView();
        ListAdapter list = rows(demo);
        assertTrue(openFirstRow(archive, list).startsWith(WebUrlValue.DEMO_GARDEN));
        search(demo, "没有这个农场");
        // A name that matches no farm empties the list.
        waitFor(() -> list.getCount() == 0);
    }

    @Test
    public void farmLocationPickedOnTheMapReachesTheWebPage() throws Exception {
        Activity from = show(signIn("13800000001", "123456"));
        IntentManager.goBaseWeb(from, WebUrlValue.DEMO_GARDEN + "id=21");
        Activity web = show(started(from));
        // Opens the picker at the given point, latitude 36.86, longitude 118.74.
        IntentManager.goAddFarmLocationView("36.86", "118.74", web);
        Activity pick = show(started(web));
        RecyclerView rv = pick.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> tips = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The picker first lists one tip for the given point, checked by its latitude.
        waitFor(() -> tips.getItemCount() == 1);
        assertEquals(36.86, ((Tip) tips.getItem(0)).getPoint().getLatitude(), 1e-6);

        MapView map = pick.findViewById(R.id.mapView);
        // A down and up at the same spot make a tap on the map, which is expected to move the
        // picked point away from 36.86.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> ((Tip) tips.getItem(0)).getPoint().getLatitude() != 36.86);

        search(pick.findViewById(android.R.id.content), "寿光");
        waitFor(() -> tips.getItemCount() > 0 && ((Tip) tips.getItem(0)).getName().contains("寿光"));
        // The RecyclerView creates its item views only when measured and laid out, so this gives a
        // first child to click.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 600);
        rv.getChildAt(0).performClick();
        pick.findViewById(R.id.bt_right).performClick();
        // Confirming finishes the picker and sends the chosen place to the web page as a
        // getPosition call.
        assertTrue(pick.isFinishing());
        String js = shadowOf((WebView) web.findViewById(R.id.wv_base)).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:getPosition(") && js.contains("寿光"));
    }

    @Test
    public void navigateThereListsInstalledMapAppsAndLaunchesOne() throws Exception {
        Activity from = show(signIn("13800000001", "123456"));
        IntentManager.goBaseWeb(from, WebUrlValue.FARM_DETAIL + "id=21");
        Activity web = show(started(from));
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // An installed package the dialog can find among the map apps.
        shadowOf(web.getPackageManager()).installPackage(gaode);
        // The bridge object the web view registers under "appInterface", called here the way the
        // page's script would call it.
        JsInteration bridge = (JsInteration) shadowOf((WebView) web.findViewById(R.id.wv_base)).getJavascriptInterface("appInterface");
        bridge.goMapThere(36.86, 118.74, "寿光");
        ListView maps = ShadowDialog.getLatestDialog().findViewById(R.id.lv_map);
        // The dialog's list is expected to hold two entries.
        assertEquals(2, maps.getAdapter().getCount());
        maps.getAdapter().getView(0, null, maps).findViewById(R.id.ll_map).performClick();
        // The first entry launches the installed map app by package.
        assertEquals("com.autonavi.minimap", started(web).getPackage());
    }

    @Test
    public void newFarmLocationStartsAtTheDevicePosition() throws Exception {
        Activity from = show(signIn("13800000001", "123456"));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(36.88);
        here.setLongitude(118.73);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The device position the picker should start at: latitude 36.88, longitude 118.73.
        shadowOf(locations).simulateLocation(here);
        // Empty latitude and longitude mean the picker has no given point and must use the device
        // position.
        IntentManager.goAddFarmLocationView("", "", from);
        Activity pick = show(started(from));
        MapView map = pick.findViewById(R.id.mapView);
        // The camera position is null until the map has moved to the located point.
        waitFor(() -> map.getMap().getCameraPosition() != null);
        assertEquals(36.88, map.getMap().getCameraPosition().target.latitude, 1e-6);
        BaseQuickAdapter<?, ?> tips = (BaseQuickAdapter<?, ?>) ((RecyclerView) pick.findViewById(R.id.rv)).getAdapter();
        // One tip is expected for the located point.
        waitFor(() -> tips.getItemCount() == 1);
    }
}
