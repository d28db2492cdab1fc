/*
 * Tests the custom weather query dialog held by the detail screen's fragment. queryDialog opens
 * the dialog through a given view and waits for its tagged fragment, and pick sets a date through
 * the system date picker. sure confirms and waits for a toast, and page reads what a web view last
 * loaded. The test trips each check in turn, then confirms a 60-day range with two types and reads
 * the table that results.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.solviza.base.activity.BaseTitleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The custom query dialog: its checks in order, then the weather web page with the chosen range and types. */
public class WeatherQueryTest extends AppTestBase {

    /** the query dialog that a tap on the given view opened in the screen's fragment */
    static Dialog queryDialog(Activity screen, int opener) {
        screen.findViewById(opener).performClick();
        // getOrginFragment gives the screen's content fragment, whose child manager holds the
        // dialog.
        Fragment content = ((BaseTitleActivity) screen).getOrginFragment();
        waitFor(() -> content.getChildFragmentManager().findFragmentByTag("weatherDefineChooseFragment") != null);
        return ((DialogFragment) content.getChildFragmentManager().findFragmentByTag("weatherDefineChooseFragment")).getDialog();
    }

    static void pick(Dialog query, int field, LocalDate date) {
        query.findViewById(field).performClick();
        // The tapped field has just opened the newest dialog, which is taken as the date picker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's months start at 0, hence the minus one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the picker's callback before the next step reads the dialog.
        ShadowLooper.idleMainLooper();
    }

    static void sure(Dialog query, String toast) {
        query.findViewById(R.id.bt_sure).performClick();
        waitForToast(toast);
    }

    static String page(WebView web) throws Exception {
        // Opens the last loaded URL with java.net and decodes it as UTF-8, so that URL must be
        // reachable from the test JVM.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void checksInOrderThenOpensThePage() throws Exception {
        Activity detail = WeatherDetailTest.detail();
        Dialog query = queryDialog(detail, R.id.tv_define);
        LocalDate today = LocalDate.now();
        sure(query, "请选择开始日期");
        // With start set to today, the dialog next asks for types; once types are set it refuses
        // the same date, so the end already holds today.
        pick(query, R.id.tv_time_start, today);
        sure(query, "请选择类型");
        ((CheckBox) query.findViewById(R.id.cb_03)).setChecked(true);
        ((CheckBox) query.findViewById(R.id.cb_04)).setChecked(true);
        sure(query, "不能选择相同的日期");
        pick(query, R.id.tv_time_start, today.plusDays(1));
        // Start tomorrow against an end of today is refused.
        sure(query, "开始时间不能大于结束时间");
        pick(query, R.id.tv_time_end, today.plusDays(2));
        // An end two days ahead is past today and is refused.
        sure(query, "结束日期不能超过当天");
        pick(query, R.id.tv_time_start, today.minusDays(61));
        pick(query, R.id.tv_time_end, today);
        // A start 61 days back is one day too many.
        sure(query, "请选择60天内的日期");
        // A start 60 days back, with end today, passes every check.
        pick(query, R.id.tv_time_start, today.minusDays(60));
        query.findViewById(R.id.bt_sure).performClick();
        ShadowLooper.idleMainLooper();

        Intent web = started(detail);
        assertEquals("自定义查询", web.getStringExtra("title"));
        Activity page = WeatherDetailTest.show(web);
        WebView view = (WebView) page.findViewById(R.id.wv_weather);
        String html = page(view);
        assertTrue(html, html.contains(today.minusDays(60) + " ~ " + today) && html.contains("气温(℃)") && html.contains("降雨(mm)"));
        // Splitting on the row start gives one piece before the first row plus one per row, so 62
        // pieces means 61 rows, one per day from today-60 to today inclusive.
        assertEquals(61 + 1, html.split("<tr><td>").length);
    }
}
