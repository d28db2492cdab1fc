/*
 * Drives the report, feedback and share screens reached from rows of the "my" tab, each time
 * signed in through the tab opened for mobile 13800000002. A screen is reached by tapping a row
 * and opening what the shell started. The form is filled and its right button tapped. The result
 * is checked both as a toast and as the last row the test server stored. The report test also
 * walks the type picker screen, which must close and write its choice back into the report.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Farm report with its type picker, feedback, and the share page. */
public class PeopleReportTest extends PeopleTestBase {

    /**
     * Taps the row of the given id on a freshly built "my" tab, then opens the activity that the
     * shell in PeopleMyTabTest started in response.
     */
    static Activity row(int id) throws Exception {
        PeopleMyTabTest.myTab("13800000002").getView().findViewById(id).performClick();
        return open(started(PeopleMyTabTest.shell));
    }

    @Test
    public void farmReportIsStored() throws Exception {
        Activity report = row(R.id.ll_farm_report);
        ((EditText) report.findViewById(R.id.et_place)).setText("青山示范园3号地");
        ((EditText) report.findViewById(R.id.et_crop)).setText("柑橘");
        // The date is set in the picker and confirmed with its positive button; updateDate takes a
        // zero-based month, so (2024, 5, 18) is stored as "2024-06-18".
        report.findViewById(R.id.tv_start_time).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 5, 18);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) report.findViewById(R.id.status_detail_et)).setText("叶片发黄");

        report.findViewById(R.id.tv_agricultural_type).performClick();
        Activity types = open(started(report));
        RecyclerView rv = types.findViewById(R.id.rv);
        // The type list fills after the screen opens, so the test waits for all four rows before
        // tapping the first.
        waitFor(() -> rv.getChildCount() == 4);
        rv.getChildAt(0).performClick();
        // Picking a type closes the picker and writes its name into the report; the first row is
        // later stored as agriculturalId "1".
        assertTrue(types.isFinishing());
        assertEquals("病虫害", ((TextView) report.findViewById(R.id.tv_agricultural_type)).getText().toString());

        report.findViewById(R.id.bt_right).performClick();
        waitForToast("上报成功");
        assertTrue(report.isFinishing());
        JSONArray reports = server.store.table("farmReports");
        // Other tests may have stored reports already, so the one just sent is the last row of the
        // table.
        JSONObject stored = reports.getJSONObject(reports.size() - 1);
        assertEquals("青山示范园3号地", stored.getString("address"));
        assertEquals("柑橘", stored.getString("crop"));
        assertEquals("2024-06-18", stored.getString("happenTime"));
        assertEquals("叶片发黄", stored.getString("description"));
        assertEquals("1", stored.getString("agriculturalId"));
        assertEquals(2, stored.getIntValue("userId"));
    }

    @Test
    public void farmReportChecksRequiredFieldsInOrder() throws Exception {
        Activity report = row(R.id.ll_farm_report);
        // Counted before the taps so the end can show that no refused submit reached the server.
        int before = server.store.table("farmReports").size();
        String[] toasts = {"请输入地点", "请输入作物", "请输入时间", "请输入农情描述"};
        // Each pass fills one more field before tapping, so the form must refuse with the next
        // toast in the array: place, crop and time are filled in that order.
        for (int i = 0; i < toasts.length; i++) {
            if (i == 1) ((EditText) report.findViewById(R.id.et_place)).setText("地头");
            if (i == 2) ((EditText) report.findViewById(R.id.et_crop)).setText("柑橘");
            if (i == 3) {
                // The picker is confirmed without updateDate, so whatever date it starts on is
                // taken.
                report.findViewById(R.id.tv_start_time).performClick();
                ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // The time text is filled after the dialog closes, so the wait keeps the next tap
                // from seeing an empty time.
                waitFor(() -> ((TextView) report.findViewById(R.id.tv_start_time)).length() > 0);
            }
            report.findViewById(R.id.bt_right).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(before, server.store.table("farmReports").size());
        assertFalse(report.isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyAndIsStored() throws Exception {
        Activity feedback = row(R.id.ll_feed_back);
        EditText text = feedback.findViewById(R.id.status_detail_et);
        // Text of only spaces counts as empty, so the form refuses and stays open.
        text.setText("   ");
        feedback.findViewById(R.id.bt_right).performClick();
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        text.setText(" 希望增加语音输入 ");
        feedback.findViewById(R.id.bt_right).performClick();
        waitForToast("反馈成功");
        assertTrue(feedback.isFinishing());
        JSONArray stored = server.store.table("feedbacks");
        // The text was set with spaces around it and is expected back without them.
        assertEquals("希望增加语音输入", stored.getJSONObject(stored.size() - 1).getString("content"));
    }

    @Test
    public void shareAppShowsPageAndShares() throws Exception {
        Activity share = row(R.id.ll_recommend_app);
        WebView web = share.findViewById(R.id.wv_base);
        // The page loads after the screen opens; until then the shadow reports no URL.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The share page is served by the test server.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.url()));

        share.findViewById(R.id.bt_right).performClick();
        Intent chooser = started(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, whose text must carry the address of the page
        // that was loaded.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(shadowOf(web).getLastLoadedUrl()));
    }
}
