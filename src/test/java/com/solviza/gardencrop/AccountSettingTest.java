/*
 * Exercises the settings screen, the change of password and the update check at start. The first
 * test reads the version label, runs a check that finds nothing newer and logs out through a
 * confirm dialog. The second creates a user, walks the password form through its checks in order,
 * saves, and proves that only the new password logs in. The third seeds a newer version row,
 * expects exactly one update dialog, and checks that its positive button queues one
 * DownloadManager request for the row's URL.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.solviza.base.manager.TokenManager;
import com.solviza.gardencrop.activity.my.LoginPwdActivity_;
import com.solviza.gardencrop.activity.people.SettingActivity_;
import com.solviza.gardencrop.activity.people.UpdatePassWordActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static com.solviza.gardencrop.AccountLoginTest.click;
import static com.solviza.gardencrop.AccountLoginTest.identityDialogAfterLogin;
import static com.solviza.gardencrop.AccountLoginTest.newUser;
import static com.solviza.gardencrop.AccountLoginTest.toastOf;
import static com.solviza.gardencrop.AccountLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (version, logout), the change of password and the version check with its update dialog. */
public class AccountSettingTest extends AppTestBase {

    @Test
    public void settingsShowVersionCheckAndLogOut() throws Exception {
        // Settings is reached through the same My-tab row click as the profile tests.
        Activity settings = AccountProfileTest.fromMyTab("13800000001", R.id.ll_setting);
        waitFor(() -> texts(settings.findViewById(R.id.tv_version)).contains("当前版本1.0.1"));
        click(settings, R.id.ll_version);
        waitForToast("已是最新版本！");
        click(settings, R.id.ll_login_out);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Logout's work is posted to the main looper, so the looper is drained before the started
        // login intent is read.
        ShadowLooper.idleMainLooper();
        Intent login = started(settings);
        assertEquals(LoginPwdActivity_.class.getName(), login.getComponent().getClassName());
        // The login screen must start with FLAG_ACTIVITY_CLEAR_TASK, and the stored token must be
        // empty afterwards.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(TokenManager.getInstance().getToken(settings).isEmpty());
    }

    @Test
    public void changedPasswordWorksAtNextLogin() throws Exception {
        newUser("13900000040");
        Activity login = launch();
        identityDialogAfterLogin(login, "13900000040", "123456");
        // Opens settings straight from the AndroidAnnotations intent builder instead of through
        // the My tab.
        Activity settings = show(SettingActivity_.intent(login).get());
        click(settings, R.id.tv_update_password);
        Activity change = show(started(settings));
        assertTrue(change instanceof UpdatePassWordActivity_);
        // Each row holds old, new and repeated password, then the toast expected when save is
        // tapped with exactly those values. Together the rows fix the order of the checks: old
        // empty, old length, new empty, repeat empty, mismatch, new length. For example, "12345"
        // has 5 characters and hits the 6-to-20 length message before the empty new password is
        // checked.
        String[][] steps = {
                {"", "", "", "请输入原密码"},
                {"12345", "", "", "密码长度不能小于6位,大于20位"},
                {"123456", "", "", "请输入新密码"},
                {"123456", "654321", "", "请再次输入新密码"},
                {"123456", "654321", "654320", "两次输入的新密码不一致"},
                {"123456", "65432", "65432", "密码长度不能小于6位,大于20位"},
        };
        // The order matches the first three columns of each step.
        int[] ids = {R.id.et_old_pw, R.id.et_new_first_pw, R.id.et_new_two_pw};
        for (String[] step : steps) {
            for (int i = 0; i < ids.length; i++) type(change, ids[i], step[i]);
            assertEquals(step[3], toastOf(change, R.id.bt_right));
        }
        // A 7-character wrong old password passes every local check, so the server answer produces
        // the wrong-password toast.
        type(change, R.id.et_old_pw, "1234567");
        type(change, R.id.et_new_first_pw, "654321");
        type(change, R.id.et_new_two_pw, "654321");
        click(change, R.id.bt_right);
        waitForToast("原密码错误");
        // Only the old password is corrected; both new fields still hold 654321.
        type(change, R.id.et_old_pw, "123456");
        click(change, R.id.bt_right);
        waitForToast("修改成功");
        assertTrue(change.isFinishing());

        // A fresh login screen proves the change: the old password is refused, and the new one
        // reaches the identity dialog.
        Activity again = launch();
        type(again, R.id.et_mobile, "13900000040");
        type(again, R.id.et_pwd, "123456");
        click(again, R.id.bt_login_pwd);
        waitForToast("用户名或密码错误");
        assertTrue(identityDialogAfterLogin(again, "13900000040", "654321").isShowing());
    }

    @Test
    public void newerVersionShowsUpdateDialogOnceAndDownloads() throws Exception {
        JSONObject version = JSONObject.parseObject("{versionCode:4,version_name:'1.0.2',size:'15M',desc:'修复登录问题',level:1}");
        version.put("download_url", server.url() + "/oss/files?key=gardencrop-1.0.2.apk");
        server.store.insert("versions", version);
        // The finally block removes the seeded row even when an assertion fails.
        try {
            launch();
            waitFor(() -> updateDialogs().size() > 0);
            // One more looper pass after the first dialog appears, so a second update dialog, if
            // any, would be shown before the count is checked.
            waitFor(() -> true);
            List<AlertDialog> shown = updateDialogs();
            assertEquals(1, shown.size());
            // The dialog's texts are joined into one string so that a failure message prints them
            // all.
            String text = texts(shown.get(0).getWindow().getDecorView()).toString();
            assertTrue(text, text.contains("版本大小：15M") && text.contains("修复登录问题"));

            shown.get(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Draining the looper lets the click's posted work enqueue the download before the
            // request count is read.
            ShadowLooper.idleMainLooper();
            DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals(1, shadowOf(downloads).getRequestCount());
            assertEquals(version.getString("download_url"), shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        } finally {
            server.store.table("versions").remove(version);
        }
    }

    /** the update dialogs shown so far */
    private static List<AlertDialog> updateDialogs() {
        // Only android.app.AlertDialog instances count, so the support-library logout dialog never
        // matches; each dialog is also filtered by the 1.0.2 version text.
        List<AlertDialog> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && texts(dialog.getWindow().getDecorView()).contains("最新版本：1.0.2")) {
                found.add((AlertDialog) dialog);
            }
        }
        return found;
    }
}
