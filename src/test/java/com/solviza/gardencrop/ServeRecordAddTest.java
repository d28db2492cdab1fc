/*
 * Adds a record that has no plan behind it. From the record tab, the add screen checks item, start
 * date, end date, worker and record text in that order, and refuses each missing one with a toast.
 * Item and worker come from screens started for a result, whose result intents are fed back by
 * hand. The store is then checked for a plan flagged as temporary with a record tied to it, and
 * the record tab for a new row.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A mapper adds a record without a plan; the record tab then shows it. Without photos (see the report). */
public class ServeRecordAddTest extends ServeBaseTest {

    @Test
    public void mapperAddsAnAdHocRecord() throws Exception {
        Activity screen = serviceTile("13800000001");
        tapTab(screen, R.string.serve_record);
        View records = ServePlanListTest.recordTab(screen);
        // The tab's first load must finish before adding, so the final row check sees a later
        // refresh.
        waitFor(() -> rowWith(list(records), "土样检测") != null);
        screen.findViewById(R.id.bt_add).performClick();
        Activity add = show(started(screen));

        clickRight(add);
        waitForToast("请选择服务项目");
        add.findViewById(R.id.ll_serve_item).performClick();
        // The item picker is started for a result, like the worker chooser further down.
        ShadowActivity.IntentForResult forItem = shadowOf(add).getNextStartedActivityForResult();
        Activity items = show(forItem.intent);
        ListView itemList = (ListView) items.findViewById(R.id.lv_serve_item);
        waitFor(() -> count(itemList) == 6);
        // This picker takes a plain item click rather than a checkbox; position 5 is the sixth
        // item, which the next toasts name 信息推送服务.
        itemList.performItemClick(itemList.getAdapter().getView(5, null, itemList), 5, 5);
        shadowOf(add).receiveResult(forItem.intent, Activity.RESULT_OK, shadowOf(items).getResultIntent());
        clickRight(add);
        waitForToast("请选择 信息推送服务 的开始时间");
        pickDate(add.findViewById(R.id.cdv_date_start), "2099-09-01");
        clickRight(add);
        waitForToast("请选择 信息推送服务 的结束时间");
        pickDate(add.findViewById(R.id.cdv_date_end), "2099-09-02");
        clickRight(add);
        waitForToast("请选择服务人员");
        add.findViewById(R.id.ll_server).performClick();
        ShadowActivity.IntentForResult forWorker = shadowOf(add).getNextStartedActivityForResult();
        Activity chooser = show(forWorker.intent);
        ListView mappers = (ListView) chooser.findViewById(R.id.lv_server);
        waitFor(() -> count(mappers) == 3);
        // The third mapper is ticked; the worker id 112 stored below belongs to that mapper.
        mappers.getAdapter().getView(2, null, mappers).findViewById(R.id.cb_choose).performClick();
        clickRight(chooser);
        shadowOf(add).receiveResult(forWorker.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        clickRight(add);
        // With item, dates and worker set, only the record text is still missing.
        waitForToast("请添加记录");
        ((EditText) add.findViewById(R.id.et_serve_record_content)).setText("临时推送了病害预警");
        clickRight(add);
        waitForToast("服务记录添加成功");

        // The plan is found by its item name; expected are farm 21, status 3, worker 112 and
        // wasTemp true.
        JSONObject plan = (JSONObject) rows("servePlans", "serviceTypeName", "信息推送服务").get(0);
        assertEquals("21|3|112|true", String.join("|", plan.getString("farmId"), plan.getString("serviceStatus"),
                plan.getString("serviceWorkerId"), plan.getString("wasTemp")));
        // The record is tied to the new plan through serviceId.
        JSONObject record = (JSONObject) rows("serveRecords", "serviceId", plan.getString("id")).get(0);
        assertEquals("临时推送了病害预警", record.getString("serviceRecord"));
        waitFor(() -> rowWith(list(records), "信息推送服务") != null);
    }
}
