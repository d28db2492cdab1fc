/*
 * Tests the weather detail screen reached from the home tab's weather header. home grants the
 * location permissions and sets the device's last GPS position before signing in. It then waits
 * until the app's own location manager reports that longitude. detail builds on home and waits for
 * the hour strip's adapter. The tests cover the current temperature, the 24-hour and 7-day strips,
 * a toast for a section not yet loaded, the rain and temperature history charts in accumulated and
 * daily modes, and an empty view for a position without history.
 */
package com.solviza.gardencrop;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.common.view.HorizontalListView;
import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.fragment.tab.HomeFragment_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PreviewLineChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Weather detail from the home header: now, the hour and day strips; the rain and temperature history charts. */
public class WeatherDetailTest extends AppTestBase {

    /** the home tab after the user logged in, with the device at the given position (the home tab locates it) */
    static HomeFragment_ home(String mobile, double lon, double lat) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and the last known fix are set before the shell is built, so they are in
        // place when the home tab starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(lon);
        here.setLatitude(lat);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        FragmentActivity shell = Robolectric.buildActivity(MainActivity.class, signIn(mobile, "123456")).setup().get();
        for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment_) {
                // Waits on the app's own location manager, not Android's, until index 0 of
                // getLonLat(null), the longitude, equals the one set.
                waitFor(() -> lon == com.solviza.amap.location.LocationManager.get().getLonLat(null)[0]);
                return (HomeFragment_) f;
            }
        }
        // Reached only when the shell holds no home fragment.
        throw new AssertionError("no home tab");
    }

    static Activity detail() throws Exception {
        // The farmer at 114.33, 30.55 has weather data; the empty-history test uses another
        // position.
        HomeFragment_ home = home("13800000002", 114.33, 30.55);
        home.getView().findViewById(R.id.view_weather).performClick();
        Activity detail = show(started(home.getActivity()));
        HorizontalListView strip = (HorizontalListView) detail.findViewById(R.id.hlv_weather);
        // The strip's adapter is set once data has arrived, so callers get a loaded screen.
        waitFor(() -> strip.getAdapter() != null);
        return detail;
    }

    @Test
    public void headerOpensDetailWithNowHoursAndDays() throws Exception {
        Activity detail = detail();
        HorizontalListView strip = (HorizontalListView) detail.findViewById(R.id.hlv_weather);
        assertTrue(((TextView) detail.findViewById(R.id.tv_temp)).getText().toString().endsWith("℃"));
        // Hour mode is the default, with 24 entries; the day button switches the strip to 7.
        assertEquals(24, strip.getAdapter().getCount());
        detail.findViewById(R.id.rbt_day).performClick();
        assertEquals(7, strip.getAdapter().getCount());
        // The first day's label begins with 今天星期, the word for today followed by the weekday.
        assertTrue(texts(strip).get(0).startsWith("今天星期"));

        // a section that has not arrived yet says so (the screen loads once it is drawn)
        Activity early = Robolectric.buildActivity(detail.getClass(), detail.getIntent()).create().start().resume().get();
        early.findViewById(R.id.rbt_hour).performClick();
        waitForToast("暂无数据");
    }

    @Test
    public void historyChartsInTheirTwoModes() throws Exception {
        Activity detail = detail();
        detail.findViewById(R.id.ll_rain).performClick();
        Activity rain = show(started(detail));
        LineChartView chart = (LineChartView) rain.findViewById(R.id.chart);
        PreviewLineChartView preview = (PreviewLineChartView) rain.findViewById(R.id.previewChart);
        TextView range = (TextView) rain.findViewById(R.id.tv_range), sum = (TextView) rain.findViewById(R.id.tv_sum);
        // The sum text stays empty until the history has loaded.
        waitFor(() -> sum.length() > 0);
        List<PointValue> points = chart.getLineChartData().getLines().get(0).getValues();
        // There is one point per day of the year so far; for example, 1 March of a non-leap year
        // gives 60 points.
        int days = java.time.LocalDate.now().getDayOfYear();
        assertEquals(days, points.size());
        assertEquals(days, preview.getLineChartData().getLines().get(0).getValues().size());
        // accumulated: the point in the middle of the window
        int middle = (int) Math.ceil(preview.getCurrentViewport().left);
        assertEquals(java.time.LocalDate.now().withDayOfYear(middle + 1).toString(), range.getText().toString());
        assertEquals(points.get(middle).getY() + "mm", sum.getText().toString());
        // Accumulated rain makes the last point at least as high as the first.
        assertTrue(points.get(days - 1).getY() >= points.get(0).getY());

        // daily: the sum of the window
        rain.findViewById(R.id.rb_day).performClick();
        points = chart.getLineChartData().getLines().get(0).getValues();
        // Adds every point whose x lies inside the preview viewport, both ends included; the sum
        // text must print that float followed by mm.
        float total = 0;
        for (PointValue p : points) {
            if (p.getX() >= preview.getCurrentViewport().left && p.getX() <= preview.getCurrentViewport().right) total += p.getY();
        }
        // Daily mode shows the range as two dates joined by " ~ ".
        assertTrue(range.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d ~ \\d{4}-\\d\\d-\\d\\d"));
        assertEquals(total + "mm", sum.getText().toString());

        detail.findViewById(R.id.ll_temp).performClick();
        TextView temp = (TextView) show(started(detail)).findViewById(R.id.tv_sum);
        // The temperature history is opened from the same detail screen, and its sum text ends in
        // ℃.
        waitFor(() -> temp.getText().toString().endsWith("℃"));
    }

    @Test
    public void historyWithoutDataShowsEmptyView() throws Exception {
        // Position 87.6, 43.8 is one for which the history has no data.
        HomeFragment_ home = home("13800000002", 87.6, 43.8);
        home.getView().findViewById(R.id.view_weather).performClick();
        Activity detail = show(started(home.getActivity()));
        detail.findViewById(R.id.ll_rain).performClick();
        Activity rain = show(started(detail));
        waitFor(() -> rain.findViewById(R.id.view_no_data).isShown());
    }
}
