/*
 * Tests the farm's weather stations as a farmer at a fixed position sees them. stationList opens
 * the list from the home tab and checks its three stations, tap clicks a row by its text, and
 * stationDetail opens station 901. The tests read the online station's readings, photos and
 * history page with its query filter. They also page the album for one day and check an offline
 * station's disabled photo button and empty view.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.solviza.gardencrop.fragment.tab.HomeFragment_;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The farm's weather stations: the list, a station's detail, its history page and its photo album. */
public class WeatherStationTest extends AppTestBase {

    /** the farmer's station list, opened from the home tab */
    static Activity stationList() throws Exception {
        HomeFragment_ home = WeatherDetailTest.home("13800000002", 114.33, 30.55);
        home.getView().findViewById(R.id.ll_physical_control).performClick();
        Activity list = WeatherDetailTest.show(started(home.getActivity()));
        // The pull-to-refresh view wraps a plain ListView found under android.R.id.list.
        ListView rows = (ListView) list.findViewById(R.id.prlv).findViewById(android.R.id.list);
        waitFor(() -> texts(rows).size() == 3);
        assertEquals("[青山示范园1号小站, 青山示范园2号小站, 青山示范园3号小站]", texts(rows).toString());
        return list;
    }

    /** taps the row of the list that shows the text */
    static void tap(ListView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only rows currently attached as children can match, and every matching row is
            // clicked.
            if (texts(rows.getChildAt(i)).contains(text)) rows.getChildAt(i).findViewById(R.id.ll_item).performClick();
        }
    }

    static Activity stationDetail() throws Exception {
        Activity list = stationList();
        ListView rows = (ListView) list.findViewById(R.id.prlv).findViewById(android.R.id.list);
        tap(rows, "青山示范园1号小站");
        Intent detail = started(list);
        // The first station is sent to its detail screen by id 901.
        assertEquals("901", detail.getStringExtra("id"));
        return WeatherDetailTest.show(detail);
    }

    @Test
    public void listOpensDetailWithReadingsPhotosAndHistory() throws Exception {
        Activity detail = stationDetail();
        View root = detail.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("在线"));
        assertTrue(texts(root).contains("青山示范园1号小站"));
        // A humidity reading shows as 湿度： followed by a value and %.
        assertTrue(texts(root).stream().anyMatch(t -> t.startsWith("湿度：") && t.endsWith("%")));
        ListView photos = (ListView) detail.findViewById(R.id.lv_pthoto);
        assertTrue(photos.getAdapter().getCount() > 0);
        photos.getChildAt(0).findViewById(R.id.iv_1).performClick();
        Intent image = started(detail);
        // Image paths carry the device code DEV0901 under gardenCrop/station/.
        assertTrue(image.getStringExtra("image").startsWith("gardenCrop/station/DEV0901/"));

        detail.findViewById(R.id.bt_history).performClick();
        Activity history = WeatherDetailTest.show(started(detail));
        WebView web = (WebView) history.findViewById(R.id.wv_weather);
        // The history page opens on the last 15 days of this station.
        assertTrue(WeatherQueryTest.page(web).contains("青山示范园1号小站 近15天"));
        // the filter asks again for this station
        Dialog query = WeatherQueryTest.queryDialog(history, R.id.iv_right);
        WeatherQueryTest.pick(query, R.id.tv_time_start, LocalDate.now().minusDays(3));
        // performClick toggles this type on, and the page then shows its 土壤湿度(%) column.
        query.findViewById(R.id.cb_01).performClick();
        query.findViewById(R.id.bt_sure).performClick();
        ShadowLooper.idleMainLooper();
        String page = WeatherQueryTest.page(web);
        // The new page is titled with the station and the picked start date.
        assertTrue(page.contains("青山示范园1号小站 " + LocalDate.now().minusDays(3)) && page.contains("土壤湿度(%)"));
    }

    @Test
    public void albumPagesPhotosOfThePickedDay() throws Exception {
        Activity detail = stationDetail();
        // Waits until the photo button is enabled and the photo list has its adapter, both of
        // which depend on the loaded detail.
        waitFor(() -> detail.findViewById(R.id.bt_photo).isEnabled() && ((ListView) detail.findViewById(R.id.lv_pthoto)).getAdapter() != null);
        detail.findViewById(R.id.bt_photo).performClick();
        // Runs the queued main-thread work so that the album's start is recorded.
        ShadowLooper.idleMainLooper();
        Activity album = WeatherDetailTest.show(started(detail));
        ListView rows = (ListView) album.findViewById(R.id.prlv).findViewById(android.R.id.list);
        waitFor(() -> rows.getAdapter() != null);
        // The right title icon opens a date picker for the album's day.
        album.findViewById(R.id.iv_right).performClick();
        LocalDate day = LocalDate.now().minusDays(1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are 0-based here too; the day picked is yesterday.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Rows show a date and a time; a row for yesterday at 18:00 is expected.
        waitFor(() -> texts(rows).contains(day + " 18:00"));
        // Counts data rows only, leaving out the list's header and footer views; ten are expected
        // for the picked day.
        assertEquals(10, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void offlineStationWithoutPhotos() throws Exception {
        Activity list = stationList();
        ListView rows = (ListView) list.findViewById(R.id.prlv).findViewById(android.R.id.list);
        tap(rows, "青山示范园3号小站");
        Activity detail = WeatherDetailTest.show(started(list));
        View root = detail.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("离线"));
        assertTrue(texts(root).contains("青山示范园3号小站"));
        // An offline station's photo button stays disabled.
        assertFalse(detail.findViewById(R.id.bt_photo).isEnabled());
        // The empty view is shown in place of the photos.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_no_data).getVisibility());
    }
}
