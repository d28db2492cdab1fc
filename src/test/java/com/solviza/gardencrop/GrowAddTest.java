/*
 * Adds a grow log through the screens that GrowBaseTest opens, then edits it from its detail
 * screen. growTile opens the log list, next builds whatever a screen last started, and choose and
 * titleButton pick rows and press the title button. The first test fills every field, two samples
 * and a photo, saves, and reads the stored log from server.store. It then checks the recomputed
 * average after a sample edit. The second test presses save on an empty form and walks through its
 * toasts one field at a time.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solviza.gardencrop.activity.grow.AddGrowLogActivity_;
import com.solviza.gardencrop.activity.grow.GrowLogDetailActivity_;
import com.solviza.gardencrop.manager.IntentManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add a grow log with crop, land, time, phenology, parts and two samples (one with a photo), then edit it from the detail; the save checks. */
public class GrowAddTest extends GrowBaseTest {

    @Test
    public void addLogWithSamplesAndPhotoThenEditFromDetail() throws Exception {
        Activity logs = growTile();
        // Waits until the list shows at least two logs.
        ListView list = loaded(logs, 2);
        // the land 2号大棚 of the first farm
        logs.findViewById(R.id.ll_contain).performClick();
        // Content of the two-column popup that ll_contain opened; item 1 of its second column is
        // the second land.
        ViewGroup two = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.view_popu_two);
        ((ListView) two.getChildAt(1)).performItemClick(null, 1, 1);
        // After the pick, a single log row is left.
        waitFor(() -> count(list) == 1 && shown(row(list, 0)).contains("2025-03-20"));
        logs.findViewById(R.id.btn_add).performClick();
        Activity add = next(logs);
        assertTrue(add instanceof AddGrowLogActivity_);
        add.findViewById(R.id.tv_choice_crop).performClick();
        // Crop, land and phenology are picked by position; the assertion on fields below confirms
        // the texts these picks give.
        choose(next(add), 1);
        add.findViewById(R.id.tv_choice_land).performClick();
        choose(next(add), 0);
        // The date dialog takes a zero-based month, so 5 becomes June, and the field reads
        // 2025-06-18 08:30:00.
        recordTime(add, 2025, 5, 18, 8, 30);
        add.findViewById(R.id.tv_phenological).performClick();
        choose(next(add), 1);
        add.findViewById(R.id.tv_choice_part).performClick();
        Activity parts = next(add);
        // Waits for three part rows; ticking rows 1 and 2 gives "果实,植株", and the title button
        // confirms the choice.
        ListView partRows = loaded(parts, 3);
        row(partRows, 1).findViewById(R.id.checkbox).performClick();
        row(partRows, 2).findViewById(R.id.checkbox).performClick();
        titleButton(parts);
        assertEquals("青山示范园|番茄|2号大棚|2025-06-18 08:30:00|开花坐果期|果实,植株", fields(add));

        // The values are the place first, then one per part item; the last item is left empty.
        Activity item = sample(add, R.id.tv_sample_one, "南头", "120", "红", "60", "");
        MediaUploadTest.pick(item, photoDialog(item), Uri.fromFile(MediaUploadTest.picture("leaf.png")));
        MediaUploadTest.pickerDialog((FragmentActivity) item).getDialog().findViewById(R.id.bt_save).performClick();
        // Before the pick the grid has one child, the add tile; after it, two.
        waitFor(() -> ((RecyclerView) item.findViewById(R.id.rv_image)).getAdapter().getItemCount() == 2);
        titleButton(item);
        titleButton(sample(add, R.id.tv_sample_two, "", "140", "", "64", ""));
        // The slot label counts the non-empty values: 南头, 120, 红 and 60 give 4项; 140 and 64 give
        // 2项.
        assertEquals("4项", ((TextView) add.findViewById(R.id.tv_sample_one)).getText().toString());
        assertEquals("2项", ((TextView) add.findViewById(R.id.tv_sample_two)).getText().toString());

        titleButton(add);
        waitForToast("保存成功");
        assertTrue(add.isFinishing());
        // The new log is found in the store by the record time set above.
        JSONObject log = server.store.first("growLogs", g -> "2025-06-18 08:30:00".equals(g.getString("recordTime")));
        assertEquals("32|2|55|2,3", log.getString("landId") + "|" + log.getString("cropCode") + "|" + log.getString("phenophaseId") + "|" + log.getString("plantPartId"));
        JSONArray samples = log.getJSONArray("growLogJson");
        assertEquals("南头", samples.getJSONObject(0).getString("recordPlace"));
        // Sample one stores three items (120, 红, 60): the place goes into recordPlace, and the
        // empty value does not appear.
        assertEquals(3, samples.getJSONObject(0).getJSONArray("mergeDescSampleJson").size());
        assertEquals("0", samples.getJSONObject(0).getJSONArray("urlJson").getJSONObject(0).getString("urlType"));

        // the list of the land reloads with the new log; its detail with averages, then edit sample 2
        waitFor(() -> shown(row(list, 0)).contains("2025-06-18"));
        // The row's ll view carries the click listener that opens the detail.
        row(list, 0).findViewById(R.id.ll).performClick();
        Activity detail = next(logs);
        assertTrue(detail instanceof GrowLogDetailActivity_);
        // The typed 120 and 140 average to 130g.
        waitFor(() -> shown(detail.getWindow().getDecorView()).contains("单果重(平均)|130g"));
        titleButton(detail);
        Activity edit = next(detail);
        // The edit screen opens with the same six fields filled in.
        assertEquals("青山示范园|番茄|2号大棚|2025-06-18 08:30:00|开花坐果期|果实,植株", fields(edit));
        // Only place and one value change in sample two; 160 replaces 140.
        titleButton(sample(edit, R.id.tv_sample_two, "东头", "160", "", "64", ""));
        titleButton(edit);
        waitForToast("修改成功");
        // The detail reloads after the edit: 120 and 160 average to 140g.
        waitFor(() -> shown(detail.getWindow().getDecorView()).contains("单果重(平均)|140g"));
        assertEquals("东头", server.store.byId("growLogs", "id", log.getString("id")).getJSONArray("growLogJson").getJSONObject(1).getString("recordPlace"));
    }

    @Test
    public void saveChecksInOrder() throws Exception {
        Activity logs = growTile();
        loaded(logs, 2);
        // Starting the add screen with null arguments leaves the farm empty, so the first check
        // fires.
        IntentManager.goAddGrowLogView(null, null, logs);
        Activity add = next(logs);
        titleButton(add);
        waitForToast("农场不能为空");

        // Opened through btn_add, the farm is set, so the next check is on the crop.
        logs.findViewById(R.id.btn_add).performClick();
        add = next(logs);
        titleButton(add);
        waitForToast("请选择作物");
        // Phenology needs a crop first and a sample needs parts first; screenStarted returning
        // null shows that neither opened a screen.
        add.findViewById(R.id.tv_phenological).performClick();
        waitForToast("请先选择作物");
        add.findViewById(R.id.tv_sample_one).performClick();
        waitForToast("请先选择部位");
        assertNull(screenStarted(add));
        add.findViewById(R.id.tv_choice_crop).performClick();
        choose(next(add), 0);
        titleButton(add);
        waitForToast("请选择地块");
        add.findViewById(R.id.tv_choice_land).performClick();
        choose(next(add), 0);
        titleButton(add);
        waitForToast("请选择记录时间");
        // Month 6 is zero-based, giving July 1, which the store query below looks for.
        recordTime(add, 2025, 6, 1, 9, 0);
        titleButton(add);
        waitForToast("请选择部位");
        add.findViewById(R.id.tv_choice_part).performClick();
        Activity parts = next(add);
        loaded(parts, 3);
        // Confirming with no part ticked shows a toast and keeps the screen open; no log is
        // stored.
        titleButton(parts);
        waitForToast("暂未选择");
        assertTrue(!parts.isFinishing() && server.store.first("growLogs", g -> "2025-07-01 09:00:00".equals(g.getString("recordTime"))) == null);
    }

    /** the record time: the date dialog, then the time dialog */
    static void recordTime(Activity add, int year, int month, int day, int hour, int minute) {
        add.findViewById(R.id.tv_record_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date dialog's OK open the time dialog, so the next getLatestDialog
        // returns it.
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** opens a sample and types its values (place first, then the items of the parts); returns the sample screen */
    static Activity sample(Activity add, int slot, String... values) throws Exception {
        add.findViewById(slot).performClick();
        Activity item = next(add);
        RecyclerView rows = item.findViewById(R.id.rv_edit_part_desc);
        // The rows arrive after loading; their count must match the number of values, one for the
        // place plus one per part item.
        waitFor(() -> rows.getChildCount() == values.length);
        for (int i = 0; i < values.length; i++) {
            EditText value = rows.getChildAt(i).findViewById(R.id.et_value);
            // An empty value is typed only when the field already holds text, so prefilled values
            // are cleared on edit and untouched fields stay untouched.
            if (!values[i].isEmpty() || value.length() > 0) value.setText(values[i]);
        }
        return item;
    }

    static DialogFragment photoDialog(Activity item) {
        RecyclerView grid = item.findViewById(R.id.rv_image);
        // With no photo yet the grid holds only the add tile; clicking its image opens the picker
        // dialog.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.activity_item_ivImage).performClick();
        return MediaUploadTest.pickerDialog((FragmentActivity) item);
    }

    static String fields(Activity add) {
        // Reads six labels in form order (farm, crop, land, time, phenology, parts) joined with
        // "|".
        String[] f = new String[6];
        int[] ids = {R.id.plan_name_tv, R.id.tv_choice_crop, R.id.tv_choice_land, R.id.tv_record_time, R.id.tv_phenological, R.id.tv_choice_part};
        for (int i = 0; i < ids.length; i++) f[i] = ((TextView) add.findViewById(ids[i])).getText().toString();
        return String.join("|", f);
    }
}
