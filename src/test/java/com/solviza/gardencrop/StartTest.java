package com.solviza.gardencrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.solviza.base.bean.Event;
import com.solviza.base.manager.Constant;
import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.activity.my.LoginPwdActivity_;
import com.solviza.gardencrop.fragment.tab.HomeFragment_;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's start: the launcher of the manifest, the password login, the main screen, and the way back on a 401. */
public class StartTest extends AppTestBase {

    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    static Intent login(Activity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.bt_login_pwd).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(login)) != null);
        return next[0];
    }

    @Test
    public void mapperLogsInAndSeesHomeTab() throws Exception {
        Activity login = launch();
        assertTrue(login instanceof LoginPwdActivity_);
        Intent main = login(login, "13800000001", "123456");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        FragmentActivity shell = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        HomeFragment_ home = null;
        for (android.support.v4.app.Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment_) home = (HomeFragment_) f;
        }
        assertTrue(home != null && home.isVisible());
    }

    @Test
    public void wrongPasswordStaysWithServerMessage() throws Exception {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("wrong1");
        login.findViewById(R.id.bt_login_pwd).performClick();
        waitForToast("用户名或密码错误");
        assertNull(started(login));
    }

    @Test
    public void unauthorizedReplyReturnsToLogin() {
        MainActivity shell = Robolectric.buildActivity(MainActivity.class).setup().get();
        started(shell);
        EventBus.getDefault().postSticky(new Event(Constant.Event.LOGIN_GO));
        waitFor(() -> {
            Intent next = started(shell);
            return next != null && LoginPwdActivity_.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
