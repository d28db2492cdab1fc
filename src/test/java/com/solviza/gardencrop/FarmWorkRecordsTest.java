/*
 * Drives the farm-work records screens under Robolectric. Each test signs in with main, has
 * IntentManager start the records screen, and builds every following screen with open. It reads
 * the screen's pull-to-refresh lists by index: list 0 holds pending plans and list 1 finished
 * work. Rows load asynchronously, so each assertion on them first waits with waitFor. The edit
 * test checks what the form wrote into server.store.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.solviza.gardencrop.activity.farmwork.EditFarmWorkActivity_;
import com.solviza.gardencrop.manager.IntentManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Farm-work records per farm, all records, search and the finished-work view. */
public class FarmWorkRecordsTest extends FarmWorkTest {

    @Test
    public void mapperPicksFarmAndSeesPendingAndDoneTabs() throws Exception {
        Activity main = main("13800000001");
        IntentManager.goFarmWorkRecordsView("", "", main);
        Activity records = open(main);
        View root = records.getWindow().getDecorView();
        // the first farm of the centre is picked: its pending plans and its done work
        waitFor(() -> rows(list(root, 0)).size() > 0 && rows(list(root, 1)).size() > 1);
        assertTrue(texts(root).contains("青山示范园"));
        // The rows are joined with commas, so this match can cross from one row into the next as
        // well as match a comma inside a row.
        assertTrue(String.join(",", rows(list(root, 0))).contains("病虫草害,病害防治"));
        assertTrue(String.join(",", rows(list(root, 1))).contains("灌溉,滴灌"));

        click(records, R.id.ll_farm);
        View farms = popup();
        // The chooser's RecyclerView is measured and laid out by hand because it has no view
        // holders before layout, and findViewHolderForAdapterPosition would return null. Position
        // 1 is the second farm.
        android.support.v7.widget.RecyclerView rv = farms.findViewById(R.id.rv_choose_farm);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // After the switch, list 0 holds a single pending row, and the header shows the new farm.
        waitFor(() -> rows(list(root, 0)).size() == 1 && rows(list(root, 0)).get(0).contains("东区稻田"));
        assertTrue(texts(root).contains("绿源家庭农场"));
    }

    @Test
    public void farmerSeesTheOwnFarmFixed() throws Exception {
        Activity main = main("13800000002");
        IntentManager.goFarmWorkRecordsView("", "", main);
        Activity records = open(main);
        View root = records.getWindow().getDecorView();
        waitFor(() -> rows(list(root, 0)).size() > 0 && rows(list(root, 1)).size() > 1);
        // For this account the farm chooser is hidden, and the farm name appears in view_farm_land
        // instead.
        assertEquals(View.GONE, records.findViewById(R.id.view_choice_farm).getVisibility());
        assertTrue(texts(records.findViewById(R.id.view_farm_land)).contains("青山示范园"));
    }

    @Test
    public void allRecordsByFarmAndCropThenSearch() throws Exception {
        Activity main = main("13800000001");
        IntentManager.goFarmWorkRecordsView("", "", main);
        Activity records = open(main);
        // The title bar's text button starts the all-records screen, which open then builds.
        right(records, false);
        Activity all = open(records);
        View root = all.getWindow().getDecorView();
        // first farm, first crop (草莓 on 1号大棚)
        waitFor(() -> rows(list(root, 0)).size() >= 3);
        // Every row belongs to the first land, so the list is filtered by land and crop, not only
        // by farm.
        assertTrue(rows(list(root, 0)).stream().allMatch(r -> r.contains("1号大棚")));

        all.findViewById(R.id.ll_contain).performClick();
        // The popup has two columns; child 1 is the crop list, and row 1 is its second crop.
        ListView crops = (ListView) ((android.view.ViewGroup) popup().findViewById(R.id.view_popu_two)).getChildAt(1);
        crops.performItemClick(crops.getAdapter().getView(1, null, crops), 1, 1);
        waitFor(() -> rows(list(root, 0)).size() == 1 && rows(list(root, 0)).get(0).contains("2号大棚"));
        // After the pick, the header label joins the crop with its land in brackets.
        assertTrue(texts(all.findViewById(R.id.ll_contain)).contains("番茄(2号大棚)"));

        // search: keyword, then state + category chips
        right(all, true);
        Activity search = open(all);
        View sRoot = search.getWindow().getDecorView();
        EditText et = search.findViewById(R.id.et_search);
        // Tapping the search icon starts a result screen and also adds the keyword to the history
        // chips.
        et.setText("滴灌");
        search.findViewById(R.id.iv_search).performClick();
        Activity result = open(search);
        waitFor(() -> rows(list(result.getWindow().getDecorView(), 0)).size() == 1);
        assertTrue(rows(list(result.getWindow().getDecorView(), 0)).get(0).contains("滴灌正常"));
        assertTrue(texts(search.findViewById(R.id.fl_history)).contains("滴灌"));

        // Wait until at least six category chips have loaded, so that index 4 exists before it is
        // clicked.
        waitFor(() -> ((android.view.ViewGroup) search.findViewById(R.id.fl_work_cate)).getChildCount() >= 6);
        // Clearing the keyword leaves only the chips and the dates as filters.
        et.setText("");
        ((android.view.ViewGroup) search.findViewById(R.id.fl_execution)).getChildAt(1).performClick();
        ((android.view.ViewGroup) search.findViewById(R.id.fl_work_cate)).getChildAt(4).performClick();
        // date subtracts one from the month, so these are May 1 and April 30; the start comes
        // after the end, and the search is refused with a toast.
        date(search, R.id.ll_start_time, 2025, 5, 1);
        date(search, R.id.ll_end_time, 2025, 4, 30);
        search.findViewById(R.id.iv_search).performClick();
        waitForToast("开始时间大于结束时间");
        // A March 1 start with the April 30 end makes the range valid.
        date(search, R.id.ll_start_time, 2025, 3, 1);
        search.findViewById(R.id.iv_search).performClick();
        Activity result2 = open(search);
        waitFor(() -> rows(list(result2.getWindow().getDecorView(), 0)).size() == 1);
        // The history entry joins the picked state and category with " + ".
        assertTrue(texts(search.findViewById(R.id.fl_history)).contains("已完成 + 灌溉"));

        result2.findViewById(R.id.tv_clear).performClick();
        // tv_clear finishes the result screen and the search screen together.
        assertTrue(result2.isFinishing() && search.isFinishing());
    }

    @Test
    public void reviewFinishedWorkThenEditIt() throws Exception {
        Activity main = main("13800000002");
        IntentManager.goFarmWorkRecordsView("", "", main);
        Activity records = open(main);
        View root = records.getWindow().getDecorView();
        waitFor(() -> String.join(",", rows(list(root, 1))).contains("滴灌正常"));
        // clickRow finds the finished-work row by its text, not by its position.
        clickRow(list(root, 1), "滴灌正常");
        Activity review = open(records);
        waitFor(() -> texts(review.getWindow().getDecorView()).contains("滴灌正常，土壤湿润"));
        java.util.List<String> shown = texts(review.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("2号大棚") && shown.contains("苗期") && shown.contains("灌溉,滴灌"));
        right(review, false);
        // started only returns the intent; each pass of the loop builds the form from it with
        // show.
        android.content.Intent edit = started(review);
        assertEquals(EditFarmWorkActivity_.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("type", -1));

        // only the remarks change, twice: the stored unit stays
        for (String remarks : new String[]{"滴灌两小时", "滴灌三小时"}) {
            Activity form = show(edit);
            // Wait until the stored unit shows, so the form has loaded the record before the
            // remarks are typed.
            waitFor(() -> texts(form.getWindow().getDecorView()).contains("吨/亩"));
            ((android.widget.EditText) form.findViewById(R.id.status_detail_et)).setText(remarks);
            click(form, R.id.btn_save);
            // The save counts as done once the store's work log 103 holds the typed remarks; the
            // unit must not change on either save.
            waitFor(() -> remarks.equals(server.store.byId("workLogs", "id", "103").getString("remarks")));
            assertEquals("吨/亩", server.store.byId("workLogs", "id", "103").getString("unit"));
        }
    }
}
