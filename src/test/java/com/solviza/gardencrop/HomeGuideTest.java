/*
 * Walks a user with no identity from password login through the mapper identity form to the main
 * screen, then checks that the newbie guide overlay appears once and is gone on a later start.
 * Robolectric only records the intents that screens start, so each next screen is built from the
 * previous screen's started intent, and the MainActivity intent is reused for both starts. Popup
 * lists on the form are picked through pickFirst, and guideShown finds the overlay by its exact
 * hint text.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.activity.my.MapperIdentityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The newbie guide opens once, on the home tab after the first mapper identification. */
public class HomeGuideTest extends HomeTestBase {

    /**
     * Compared exactly, newline included, against every text in the decor view, so it must match
     * the app's hint string character for character.
     */
    static final String HINT = "点击这里查看农场档案\n（点击任意处关闭）";

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** taps the row that opens a popup list, then the first item of the list */
    static void pickFirst(Activity screen, int row) {
        screen.findViewById(row).performClick();
        // A one-element array lets the waitFor lambda hand the found list back out.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            android.widget.PopupWindow pop = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Yields null while there is no popup or the latest one has closed, so a popup left
            // from an earlier pick is not reused.
            list[0] = pop == null || !pop.isShowing() ? null : pop.getContentView().findViewById(R.id.rv_common);
            // Idles the looper on each poll so the list can bind its rows.
            later(50);
            return list[0] != null && list[0].getChildCount() > 0;
        });
        list[0].getChildAt(0).performClick();
    }

    static boolean guideShown(Activity shell) {
        return texts(shell.getWindow().getDecorView()).contains(HINT);
    }

    @Test
    public void guideOpensOnceAfterFirstMapperIdentification() throws Exception {
        // A user with hasAccount false and an empty checkStatus; the test then expects the login
        // to show a dialog for choosing an identity.
        JSONObject user = new JSONObject(true);
        user.put("userId", server.store.newId());
        user.put("userIdentityId", server.store.newId());
        user.put("mobile", "13900000703");
        user.put("password", "123456");
        user.put("userName", "新制图员");
        user.put("hasAccount", false);
        user.put("checkStatus", "");
        server.store.insert("users", user);
        Activity login = launch();
        type(login, R.id.et_mobile, "13900000703");
        type(login, R.id.et_pwd, "123456");
        login.findViewById(R.id.bt_login_pwd).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_mapper).performClick();
        // The dialog's mapper choice only records an intent, so the form is built from it here.
        Activity form = Robolectric.buildActivity(MapperIdentityActivity.class, started(login)).setup().get();
        type(form, R.id.et_name, "钱制图");
        type(form, R.id.et_number, "M-703");
        type(form, R.id.et_email, "m703@example.com");
        pickFirst(form, R.id.ll_company);
        pickFirst(form, R.id.ll_serve_center);
        form.findViewById(R.id.bt_right).performClick();
        Intent[] main = new Intent[1];
        // Assigning inside the condition keeps the intent that the form's submit starts.
        waitFor(() -> (main[0] = started(form)) != null);
        assertEquals("MainActivity", name(main[0]));

        // visible() attaches the window, so the overlay shows up among the decor view's texts.
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, main[0]).setup().visible().get();
        waitFor(() -> {
            later(100);
            return guideShown(shell);
        });
        View overlay = shell.getWindow().getDecorView();
        ((android.view.ViewGroup) overlay).getChildAt(((android.view.ViewGroup) overlay).getChildCount() - 1).performClick();
        assertFalse(guideShown(shell));
        // the next start of the main screen refreshes without the guide
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main[0]).setup().visible().get();
        waitFor(() -> texts(part(again, "WorkVerifyFragment")).contains("绿源家庭农场"));
        // Two more seconds let any delayed guide appear before its absence is asserted.
        later(2000);
        assertFalse(guideShown(again));
    }
}
