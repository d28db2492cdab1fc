package com.solviza.gardencrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.lzy.okgo.OkGo;
import com.solviza.amap.location.LocationHelper;
import com.solviza.gardencrop.manager.net.NetWorkManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in before the app, points the app at it, and waits for what the app does in the background. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // the host has no native library folder; Fresco's loader is told so, as its own tests do
        SoLoader.setInTestMode();
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("gardencrop.server", server.url());
        }
    }

    /** each test starts from the server's own data */
    @Before
    public void resetServer() throws ReflectiveOperationException {
        server.reset();
        // statics that outlive a test here (on a phone they live as long as the app): the locator holding the last
        // test's application, and ButterKnife's click debouncer, left off when a test ends right after a click
        Field locator = LocationHelper.class.getDeclaredField("instance");
        locator.setAccessible(true);
        locator.set(null, null);
        Field debouncer = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debouncer.setAccessible(true);
        debouncer.set(null, true);
    }

    /**
     * What outlives a test here, where no screen is ever destroyed as on a phone: the requests that it left running end
     * in it (one answered after the next test's reset would log that test out), and its screens leave the event bus,
     * so that the next test's events (a letter sent, a list to reload) reach none of them.
     */
    @After
    public void settle() throws ReflectiveOperationException {
        List<Dispatcher> clients = Arrays.asList(OkGo.getInstance().getOkHttpClient().dispatcher(),
                NetWorkManager.getInstance().getOkHttpClient().dispatcher());
        waitFor(() -> clients.stream().allMatch(d -> d.runningCallsCount() + d.queuedCallsCount() == 0)
                && shadowOf(Looper.getMainLooper()).isIdle());
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** starts the launcher of the manifest, as the phone does */
    public static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    /** logs in on the login screen with a user of the server's data; returns what the login started */
    public static Intent signIn(String mobile, String password) throws ClassNotFoundException {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        while (started(login) != null) {
            // what earlier screens started is not this login's answer
        }
        login.findViewById(R.id.bt_login_pwd).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(login)) != null);
        return next[0];
    }

    /** creates and shows the activity that an intent names, as the system does when it is started */
    public static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** runs the main looper until the condition holds (the server answers on other threads) */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** the next activity that the given one started */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** the visible texts under a view, in layout order */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
