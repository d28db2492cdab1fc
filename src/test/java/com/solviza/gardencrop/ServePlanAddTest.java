/*
 * Walks a mapper through adding service plans. From the plan list of a chosen farm, the add button
 * opens an item picker, then a detail screen with one row per ticked item. Each row needs a start
 * date, an end date, content and a worker taken from a chooser screen. The validation toasts are
 * expected in the order the detail screen checks its rows. At the end the stored plans and the
 * refreshed list are checked.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.solviza.gardencrop.activity.serve.add.ServePlanDetailAddActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Items, then dates, content and worker per item; the plans are stored and listed. */
public class ServePlanAddTest extends ServeBaseTest {

    @Test
    public void mapperAddsPlansStepByStep() throws Exception {
        Activity screen = serviceTile("13800000001");
        View content = screen.findViewById(R.id.fl_content);
        ListView plans = list(content);
        pickFarm(content, "绿源家庭农场");
        waitFor(() -> rowWith(plans, "活动巡查服务") != null);

        screen.findViewById(R.id.bt_add).performClick();
        Activity items = show(started(screen));
        ListView itemList = (ListView) items.findViewById(R.id.lv_serve_item);
        // All six items must be listed before any is ticked.
        waitFor(() -> count(itemList) == 6);
        // Confirming with nothing ticked is refused with a toast.
        clickRight(items);
        waitForToast("请选择服务项目");
        // The rows are built through the adapter rather than taken from the list, so the
        // checkboxes can be clicked without a layout pass; the first two items are ticked.
        for (int i = 0; i < 2; i++) itemList.getAdapter().getView(i, null, itemList).findViewById(R.id.cb_choose).performClick();
        clickRight(items);
        Activity detail = show(started(items));
        assertEquals(ServePlanDetailAddActivity.class, detail.getClass());
        ListView rows = (ListView) detail.findViewById(R.id.lv_serve_detail);
        waitFor(() -> count(rows) == 2);

        // Rows are checked in order, so the first gap reported is the start date of the first
        // item.
        clickRight(detail);
        waitForToast("请选择 土样采集 的开始时间");
        for (int i = 0; i < 2; i++) {
            // Clears earlier toasts for each row so that each wait below sees only the toast of
            // the current step.
            ShadowToast.reset();
            View row = rows.getAdapter().getView(i, null, rows);
            // Row i gets start 2030-03-0(i+1) and end 2030-03-1(i+1); for example, row 1 runs from
            // 2030-03-02 to 2030-03-12, which the stored plan is checked against.
            pickDate(row.findViewById(R.id.cdv_date_start), "2030-03-0" + (i + 1));
            clickRight(detail);
            waitForToast("请选择 " + (i == 0 ? "土样采集" : "土样检测") + " 的结束时间");
            pickDate(row.findViewById(R.id.cdv_date_end), "2030-03-1" + (i + 1));
            ((EditText) row.findViewById(R.id.et_serve_content)).setText("第" + i + "项");
            clickRight(detail);
            waitForToast("请选择 " + (i == 0 ? "土样采集" : "土样检测") + " 的服务人员");
            row.findViewById(R.id.ll_server).performClick();
            // The worker chooser is started for a result, so its reply must be handed back by hand
            // further down.
            ShadowActivity.IntentForResult forResult = shadowOf(detail).getNextStartedActivityForResult();
            Activity chooser = show(forResult.intent);
            ListView mappers = (ListView) chooser.findViewById(R.id.lv_server);
            // Three mappers are offered before any search.
            waitFor(() -> count(mappers) == 3);
            clickRight(chooser);
            waitForToast("请选择服务人员");
            EditText search = (EditText) chooser.findViewById(R.id.et_search);
            search.setText("没这人");
            chooser.findViewById(R.id.iv_search).performClick();
            // A search with no match leaves the list and shows a toast instead.
            waitForToast("没有搜索结果");
            search.setText("陈");
            chooser.findViewById(R.id.iv_search).performClick();
            // Searching for 陈 narrows the list to one mapper, who is ticked.
            assertEquals(1, count(mappers));
            mappers.getAdapter().getView(0, null, mappers).findViewById(R.id.cb_choose).performClick();
            clickRight(chooser);
            // Feeds the chooser's result intent back to the detail screen as RESULT_OK, as the
            // system would when the chooser finishes.
            shadowOf(detail).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        }
        clickRight(detail);
        waitForToast("服务计划添加成功");

        // The new plans are picked out by their 2030-03-0 start dates; the second is the one for
        // the second item.
        List<Object> stored = server.store.where("servePlans", p -> p.getString("startTime").startsWith("2030-03-0"));
        assertEquals(2, stored.size());
        JSONObject second = (JSONObject) stored.get(1);
        // The expected fields are farm 22, the soil-testing type, the dates of row 1, worker 111
        // (the mapper found by the search), the content 第1项 and status 1.
        assertEquals("22|TYPE_SOIL_TESTING|2030-03-02|2030-03-12|111|第1项|1", String.join("|", second.getString("farmId"),
                second.getString("serviceType"), second.getString("startTime"), second.getString("endTime"),
                second.getString("serviceWorkerId"), second.getString("serviceContent"), second.getString("serviceStatus")));
        // The plan list refreshes and shows the new plan by its date.
        waitFor(() -> rowWith(plans, "2030-03-02") != null);
    }
}
