package com.solviza.gardencrop;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.fragment.tab.HomeFragment_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the home tests share: the phone's position and permission, the home tab after a login, and a farmer of a farm of its own. */
public abstract class HomeTestBase extends AppTestBase {

    /** the phone's last fix, which the location stand-in reports */
    static void placePhone(double lon, double lat) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(lon);
        fix.setLatitude(lat);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    static void grantLocation() {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** logs in and opens the main screen that the login started (home is its first tab) */
    static MainActivity openMain(String mobile) throws Exception {
        Intent main = signIn(mobile, "123456");
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    static HomeFragment_ home(MainActivity shell) {
        for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment_) return (HomeFragment_) f;
        }
        throw new AssertionError("no home tab");
    }

    /** a child of the home tab by its tag (the cards, "WarnAdviceFragment"), or null */
    static View part(MainActivity shell, String tag) {
        Fragment f = home(shell).getChildFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** lets the app's clock run (delayed posts, marquee flips) */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** the simple class name of the screen an intent opens */
    static String name(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** taps the view and returns the simple name of the screen that the tap opened (null: none) */
    static String opens(MainActivity shell, View view) {
        while (started(shell) != null) ;
        view.performClick();
        Intent next = started(shell);
        return next == null ? null : name(next);
    }

    /** a new approved farmer of a new farm of the given type (no work, no plans, no centre yet); returns the farm id */
    static String newFarmer(String mobile, String farmType) {
        JSONObject farm = new JSONObject(true);
        String farmId = String.valueOf(server.store.newId());
        farm.put("id", farmId);
        farm.put("name", "新农场" + farmId);
        farm.put("farmType", farmType);
        farm.put("serviceCentraId", null);
        farm.put("farmImg", "");
        server.store.insert("farms", farm);
        JSONObject user = new JSONObject(true);
        user.put("userId", server.store.newId());
        user.put("userIdentityId", server.store.newId());
        user.put("mobile", mobile);
        user.put("password", "123456");
        user.put("userName", "农友" + farmId);
        user.put("headImg", "");
        user.put("identityType", "farmer");
        user.put("hasAccount", true);
        user.put("checkStatus", "2");
        JSONObject ref = new JSONObject(true);
        ref.put("id", farmId);
        ref.put("name", farm.getString("name"));
        ref.put("farmType", farmType);
        user.put("farm", ref);
        server.store.insert("users", user);
        return farmId;
    }
}
