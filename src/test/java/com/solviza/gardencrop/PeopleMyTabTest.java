/*
 * Covers the My tab of the main screen for a mapper, a farmer and a farmer still under review.
 * myTab signs in, builds the main screen, selects tab 3, drains the intents started so far and
 * returns the My fragment. It leaves the main screen in the static shell, from which tests read
 * the intents that rows start. The tests compare the header figures with counts taken from the
 * server's store, check which rows each role can use and where each leads, and check that a new
 * avatar is uploaded, stored and shown.
 */
package com.solviza.gardencrop;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.fragment.my.MyTopFragmnet;
import com.solviza.gardencrop.fragment.tab.MyFragment_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The My tab: its header with the person-centre figures and the avatar, and its rows. */
public class PeopleMyTabTest extends PeopleTestBase {

    /**
     * Holds the main screen of the latest myTab call; other test classes read it too, and each
     * myTab call replaces it.
     */
    static MainActivity shell;

    /** logs in and opens the My tab of the main screen that the login started */
    static MyFragment_ myTab(String mobile) throws Exception {
        Intent main = signIn(mobile, "123456");
        shell = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ((CommonTabLayout) shell.findViewById(R.id.tab_layout)).setCurrentTab(3);
        waitFor(() -> true);
        // The loop ends only because each started call takes the next intent off the queue.
        // Afterwards, started(shell) returns only what later clicks start.
        while (started(shell) != null) {
            // what the home tab asked for on its start (location permission)
        }
        for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment_) return (MyFragment_) f;
        }
        // Reaching here means no My fragment was attached after the tab switch.
        throw new AssertionError("no My tab");
    }

    @Test
    public void mapperHeaderAndNewAvatar() throws Exception {
        MyFragment_ my = myTab("13800000001");
        // the figures count the farms that the server keeps for the mapper's centre
        int demo = server.store.where("farms", f -> "11".equals(f.getString("serviceCentraId")) && "0".equals(f.getString("farmType"))).size();
        int client = server.store.where("farms", f -> "11".equals(f.getString("serviceCentraId")) && "1".equals(f.getString("farmType"))).size();
        waitFor(() -> texts(my.getView()).containsAll(Arrays.asList("王服务", "城东服务中心", "示范园  " + demo + "个", "客户农场  " + client + "个")));

        my.getView().findViewById(R.id.civ_head).performClick();
        // The header fragment is found by id in the My fragment's child manager, and the picker
        // then lives in the header's own child manager.
        MyTopFragmnet top = (MyTopFragmnet) my.getChildFragmentManager().findFragmentById(R.id.MyTopFragmnet);
        pickImageAndSave(shell, top.getChildFragmentManager());
        waitForToast("更新成功");
        // The store's user 1 must now hold a non-empty headImg key.
        String avatar = server.store.byId("users", "userId", 1).getString("headImg");
        assertTrue(avatar.length() > 0);
        // A 200 from the files endpoint shows that the key was really uploaded.
        assertEquals(200, new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url() + "/oss/files?key=" + avatar).build()).execute().code());
        com.facebook.drawee.view.SimpleDraweeView head = my.getView().findViewById(R.id.civ_head);
        // the header is fetched again and asks for the new picture
        waitFor(() -> String.valueOf(head.getController()).contains("/oss/files?key=" + avatar));
    }

    @Test
    public void farmerHeaderAndRows() throws Exception {
        MyFragment_ my = myTab("13800000002");
        View view = my.getView();
        // The header's land count is the number of lands of farm "21" in the store.
        int lands = server.store.where("lands", l -> "21".equals(l.getString("farmId"))).size();
        waitFor(() -> texts(view).containsAll(Arrays.asList("李农", "青山示范园", "农场地块  " + lands + "块")));
        // the mapper-only rows are hidden
        assertEquals(View.GONE, view.findViewById(R.id.ll_serve_center).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_farmer_check).getVisibility());
        // Rows and the screens they should start are paired by index. Each click's intent is taken
        // off the queue, so each check sees only its own row's intent.
        int[] rows = {R.id.ll_person, R.id.ll_msg_center, R.id.ll_private_letter, R.id.ll_farm_report,
                R.id.ll_recommend_app, R.id.ll_feed_back, R.id.ll_setting};
        String[] screens = {"FarmerInfoActivity", "MsgCenterActivity_", "PrivateLetterActivity_", "FarmReportActivity_",
                "ShareAppActivity_", "FeedBackActivity_", "SettingActivity_"};
        for (int i = 0; i < rows.length; i++) {
            view.findViewById(rows[i]).performClick();
            // Matching on "." plus the name keeps a class whose name merely ends in the same
            // letters from passing.
            assertTrue(screens[i], started(shell).getComponent().getClassName().endsWith("." + screens[i]));
        }
    }

    @Test
    public void mapperRowsAndVisitorRefusal() throws Exception {
        View mapper = myTab("13800000001").getView();
        mapper.findViewById(R.id.ll_serve_center).performClick();
        // The service-centre row opens a web page whose URL carries centre id 11.
        assertTrue(started(shell).getStringExtra("url").contains("id=11"));
        mapper.findViewById(R.id.ll_farmer_check).performClick();
        assertTrue(started(shell).getComponent().getClassName().endsWith(".FarmerCheckListActivity"));
        mapper.findViewById(R.id.ll_person).performClick();
        assertTrue(started(shell).getComponent().getClassName().endsWith(".MapperIdentityActivity"));

        // a farmer waiting for review is a visitor: the rows that need a reviewed user say so
        MyFragment_ my = myTab("13800000004");
        View visitor = my.getView();
        for (int row : new int[]{R.id.ll_msg_center, R.id.ll_private_letter, R.id.ll_farm_report, R.id.ll_feed_back}) {
            // Toasts are reset so that the latest toast can only come from this row's click.
            ShadowToast.reset();
            visitor.findViewById(row).performClick();
            assertEquals("您的信息正在审核", ShadowToast.getTextOfLatestToast());
            // A refused row starts nothing.
            assertNull(started(shell));
        }
        // Settings stays open to a visitor.
        visitor.findViewById(R.id.ll_setting).performClick();
        assertTrue(started(shell).getComponent().getClassName().endsWith(".SettingActivity_"));
        // nor can a visitor change the avatar
        visitor.findViewById(R.id.civ_head).performClick();
        waitFor(() -> true);
        MyTopFragmnet top = (MyTopFragmnet) my.getChildFragmentManager().findFragmentById(R.id.MyTopFragmnet);
        // No fragment under this tag after the tap means the picker was not shown.
        assertNull(top.getChildFragmentManager().findFragmentByTag("mediaDialogFragmnet"));
    }
}
