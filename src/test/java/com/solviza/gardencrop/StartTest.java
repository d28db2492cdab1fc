/*
 * Covers the start of the app. The launcher opens the password login, and a mapper's sign-in leads
 * to the main shell with its home fragment visible. A wrong password keeps the login screen with
 * the server's message and starts nothing. A stored token that the server turns down sends the
 * shell back to the login.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.solviza.base.manager.TokenManager;
import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.activity.my.LoginPwdActivity_;
import com.solviza.gardencrop.fragment.tab.HomeFragment_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's start: the launcher of the manifest, the password login, the main screen, and the way back on a 401. */
public class StartTest extends AppTestBase {

    @Test
    public void mapperLogsInAndSeesHomeTab() throws Exception {
        assertTrue(launch() instanceof LoginPwdActivity_);
        Intent main = signIn("13800000001", "123456");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // the token remembers the login; the password is kept nowhere on the device
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).getAll().containsValue("123456"));

        // setup takes the shell through create, start, resume and visible, so its fragments are
        // attached before they are searched.
        FragmentActivity shell = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        HomeFragment_ home = null;
        for (android.support.v4.app.Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment_) home = (HomeFragment_) f;
        }
        // The home fragment must be present and visible, not just added.
        assertTrue(home != null && home.isVisible());
    }

    @Test
    public void wrongPasswordStaysWithServerMessage() throws Exception {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("wrong1");
        login.findViewById(R.id.bt_login_pwd).performClick();
        waitForToast("用户名或密码错误");
        // The refused login starts no screen.
        assertNull(started(login));
    }

    @Test
    public void unauthorizedReplyReturnsToLogin() throws Exception {
        Intent main = signIn("13800000001", "123456");
        // The shell then starts with a token the test server is meant to refuse, so its first
        // reply must lead back to the login.
        TokenManager.getInstance().saveToken(RuntimeEnvironment.getApplication(), "expired");
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Polls until the next started intent names the password login activity.
        waitFor(() -> {
            Intent next = started(shell);
            return next != null && LoginPwdActivity_.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
