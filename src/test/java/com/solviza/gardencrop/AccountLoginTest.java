/*
 * Robolectric tests for the password login, SMS login and register screens against the test
 * server. They check the toasts shown for bad input and what the server's store holds afterwards.
 * The static helpers type into fields, click and idle the main looper, read the toast a click
 * shows, fetch issued SMS codes, seed users without an identity, and log one in up to the identity
 * dialog; AccountIdentityTest reuses them.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;

import backend.BackendServer;
import com.alibaba.fastjson.JSONObject;
import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.activity.my.FarmerIdentityActivity;
import com.solviza.gardencrop.activity.my.LoginFastActivity;
import com.solviza.gardencrop.activity.my.LoginPwdActivity_;
import com.solviza.gardencrop.activity.my.MapperIdentityActivity;
import com.solviza.gardencrop.activity.my.RegistActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logins (password, SMS), register, the identity choice after login and the hidden app info. */
public class AccountLoginTest extends AppTestBase {

    /**
     * Sets the text directly, so text watchers run but no key events are sent.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** clicks the view and lets the main looper run (ButterKnife turns clicks on again there) */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** clicks the view and returns the toast it shows at once */
    static String toastOf(Activity screen, int id) {
        // Resets first so a toast from an earlier step can't be returned.
        ShadowToast.reset();
        click(screen, id);
        return ShadowToast.getTextOfLatestToast();
    }

    /** the SMS code the server issued to the mobile */
    static String codeFor(String mobile) {
        // The code record appears only after the app's request reaches the server, so this waits
        // for it first.
        waitFor(() -> server.store.byId("smsCodes", "mobile", mobile) != null);
        return server.store.byId("smsCodes", "mobile", mobile).getString("code");
    }

    /** a user of the server without an identity yet */
    static void newUser(String mobile) {
        // fastjson's ordered JSONObject keeps the fields in insertion order.
        JSONObject user = new JSONObject(true);
        user.put("userId", server.store.newId());
        user.put("userIdentityId", server.store.newId());
        user.put("mobile", mobile);
        user.put("password", "123456");
        // The name ends with the mobile's digits from index 7; for example, 13900000020 gives
        // 新用户0020.
        user.put("userName", "新用户" + mobile.substring(7));
        user.put("headImg", "");
        // hasAccount false and an empty checkStatus mark the user as having no identity, which is
        // what brings up the identity choice after login in these tests.
        user.put("hasAccount", false);
        user.put("checkStatus", "");
        server.store.insert("users", user);
    }

    /** logs in a user without an identity on the login screen: the identity choice shows */
    static Dialog identityDialogAfterLogin(Activity login, String mobile, String password) {
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_pwd, password);
        click(login, R.id.bt_login_pwd);
        // Waits for a dialog that holds the farmer row, so another dialog shown first isn't taken
        // for the identity choice.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_farmer) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void passwordLoginChecksMobileAndPassword() throws Exception {
        Activity login = launch();
        // Ten digits is not a valid mobile, so this check fails before the password is looked at.
        type(login, R.id.et_mobile, "1230000000");
        type(login, R.id.et_pwd, "123456");
        assertEquals("请输入正确的手机号", toastOf(login, R.id.bt_login_pwd));
        type(login, R.id.et_mobile, "13800000001");
        // A password of only spaces counts as empty.
        type(login, R.id.et_pwd, "  ");
        assertEquals("密码为空", toastOf(login, R.id.bt_login_pwd));
        waitFor(() -> true);
        // Neither failed check starts a screen.
        assertNull(started(login));

        // the server answers with an error page instead of JSON: a toast, and the screen stays
        server.open(BackendServer.API + "security/login", r -> {
            // The route throws with an HTML body, so the response isn't JSON. The app shows its
            // server error toast and starts nothing.
            throw new IllegalStateException("<html lang=\"zh\"><body>内部错误</body></html>");
        });
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.bt_login_pwd);
        waitForToast("服务器异常");
        assertNull(started(login));
    }

    @Test
    public void userWithoutIdentityChoosesFarmerOrMapper() throws Exception {
        Activity login = launch();
        Dialog identity = identityDialogAfterLogin(login, "13800000003", "123456");
        assertNull(started(login));

        // The dialog stays usable after the first row, so the later tap on the mapper row starts a
        // screen too.
        identity.findViewById(R.id.ll_farmer).performClick();
        Intent farmer = started(login);
        assertEquals(FarmerIdentityActivity.class.getName(), farmer.getComponent().getClassName());
        // The farmer screen receives the mobile as an extra.
        assertEquals("13800000003", farmer.getStringExtra("mobile"));
        identity.findViewById(R.id.ll_mapper).performClick();
        assertEquals(MapperIdentityActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void smsLoginWithIssuedCode() throws Exception {
        Activity login = launch();
        click(login, R.id.bt_login_fast);
        Activity fast = show(started(login));
        assertTrue(fast instanceof LoginFastActivity);
        type(fast, R.id.et_mobile, "13800000002");
        click(fast, R.id.bt_sms);
        waitForToast("验证码已发送");
        Button sms = fast.findViewById(R.id.bt_sms);
        // While the countdown runs, the SMS button's text ends in s and the button stays disabled.
        waitFor(() -> sms.getText().toString().endsWith("s"));
        assertFalse(sms.isEnabled());

        // Uses the code the server issued, read from its store.
        type(fast, R.id.et_sms, codeFor("13800000002"));
        click(fast, R.id.bt_login_phone);
        waitFor(() -> {
            Intent next = started(fast);
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void smsLoginChecksMobileAndCode() throws Exception {
        // Opens the SMS screen directly with an intent built from the launched login screen.
        Activity fast = show(new Intent(launch(), LoginFastActivity.class));
        type(fast, R.id.et_mobile, "2380000000");
        // The same bad mobile gives a different message on each button.
        assertEquals("您的手机号输错啦，再来一遍", toastOf(fast, R.id.bt_sms));
        assertEquals("请输入正确的手机号", toastOf(fast, R.id.bt_login_phone));
        type(fast, R.id.et_mobile, "13800000002");
        // A three-digit code fails the local format check; 0000 passes it and is then rejected by
        // the server.
        type(fast, R.id.et_sms, "123");
        assertEquals("请输入正确验证码", toastOf(fast, R.id.bt_login_phone));
        type(fast, R.id.et_sms, "0000");
        click(fast, R.id.bt_login_phone);
        waitForToast("验证码错误");
        assertNull(started(fast));
    }

    @Test
    public void registerThenLogInAsNewUser() throws Exception {
        Activity login = launch();
        click(login, R.id.bt_regist);
        Activity regist = show(started(login));
        assertTrue(regist instanceof RegistActivity);

        click(regist, R.id.ll_identity);
        AlertDialog roles = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 1 of the identity list reads 农场人员 and is stored on the server as profession 2.
        roles.getListView().performItemClick(null, 1, 1);
        roles.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("农场人员", texts(regist.findViewById(R.id.tv_identity)).get(0));

        type(regist, R.id.et_name, "周注册");
        type(regist, R.id.et_phone, "13900000010");
        click(regist, R.id.bt_sms);
        waitForToast("验证码已发送");
        type(regist, R.id.et_sms, codeFor("13900000010"));
        type(regist, R.id.et_pwd, "abc12345");
        type(regist, R.id.et_pwd_two, "abc12345");
        click(regist, R.id.bt_regist);
        waitForToast("注册成功");
        Intent back = started(regist);
        // Registration ends by opening the password login screen.
        assertEquals(LoginPwdActivity_.class.getName(), back.getComponent().getClassName());
        assertEquals("2", server.store.byId("users", "mobile", "13900000010").getString("profession"));

        // The new user has no identity yet, so logging in shows the identity choice.
        assertTrue(identityDialogAfterLogin(launch(), "13900000010", "abc12345").isShowing());
    }

    @Test
    public void registerChecksEachFieldInOrder() throws Exception {
        Activity regist = show(new Intent(launch(), RegistActivity.class));
        // Each row gives name, phone, code, password and repeat, then the toast expected. Each row
        // fixes only the field that failed before, which shows the checks run in order: a code
        // with a letter fails, 5 characters fail the 6 minimum, and 21 fail the 20 maximum.
        String[][] steps = {
                {"", "", "", "", "", "请输入姓名"},
                {"周", "1380000", "", "", "", "请输入正确手机号"},
                {"周", "13900000011", "12a4", "", "", "请输入正确验证码"},
                {"周", "13900000011", "1234", "", "", "请输入密码"},
                {"周", "13900000011", "1234", "123456", "", "请再次输入密码"},
                {"周", "13900000011", "1234", "123456", "123457", "密码不一致"},
                {"周", "13900000011", "1234", "12345", "12345", "密码至少6位"},
                {"周", "13900000011", "1234", "123456789012345678901", "123456789012345678901", "密码不长于20位"},
        };
        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_sms, R.id.et_pwd, R.id.et_pwd_two};
        for (String[] step : steps) {
            for (int i = 0; i < ids.length; i++) type(regist, ids[i], step[i]);
            assertEquals(step[5], toastOf(regist, R.id.bt_regist));
        }
        // All local checks pass, but no code was issued for this mobile, so the server rejects it
        // and stores no user.
        type(regist, R.id.et_pwd, "123456");
        type(regist, R.id.et_pwd_two, "123456");
        click(regist, R.id.bt_regist);
        waitForToast("验证码错误");
        assertNull(server.store.byId("users", "mobile", "13900000011"));
    }

    @Test
    public void manyTapsOnLogoShowAppInfo() throws Exception {
        Activity login = launch();
        // Five taps on the logo open the info dialog, which lists the test server's URL.
        for (int i = 0; i < 5; i++) click(login, R.id.iv_logo);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertTrue(texts(info.getWindow().getDecorView()).toString().contains(server.url()));
    }
}
