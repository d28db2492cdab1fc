/*
 * Drives the service detail screen for the mapper (13800000001) and the farmer (13800000002). It
 * covers executing a pending plan through the record form, editing a stored record, and which
 * controls each role gets for a pending and a finished plan. Plans and records are put on the test
 * server first. The detail is reached either from the plan list after picking farm 22, or directly
 * through IntentManager with a bare host activity. Results are read from the same JSON objects the
 * server keeps, so updates must land on them in place.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.solviza.gardencrop.manager.IntentManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 5 and 6: a mapper executes a plan and edits a record; what each role sees per status. */
public class ServeDetailTest extends ServeBaseTest {

    @Test
    public void mapperExecutesAPlan() throws Exception {
        // Status "1" is a plan not yet executed, so the mapper's detail shows the right button and
        // the record form.
        JSONObject plan = plan("22", "执行测试", "2099-05-01", "2099-05-10", "1");
        Activity screen = serviceTile("13800000001");
        View content = screen.findViewById(R.id.fl_content);
        pickFarm(content, "绿源家庭农场");
        waitFor(() -> rowWith(list(content), "执行测试") != null);
        rowWith(list(content), "执行测试").findViewById(R.id.ll_item).performClick();
        Activity detail = show(started(screen));
        waitFor(() -> shown(detail, R.id.bt_right));

        View form = recordForm(detail);
        // Required inputs are checked in the order status, start time, end time; each tap gets the
        // toast of the first one still missing.
        clickRight(detail);
        waitForToast("请选择状态");
        form.findViewById(R.id.ll_finish).performClick();
        // Position 1 in the status dialog shows the next-service fields and is stored as
        // serviceRecordStatus "1".
        pickItem(1);
        assertTrue(form.findViewById(R.id.ll_next).isShown());
        clickRight(detail);
        waitForToast("请选择服务开始时间");
        pickDate(form.findViewById(R.id.cdv_date_start), "2099-05-02");
        clickRight(detail);
        waitForToast("请选择服务结束时间");
        pickDate(form.findViewById(R.id.cdv_date_end), "2099-05-03");
        ((EditText) form.findViewById(R.id.et_serve_record_content)).setText("已取土样");
        pickDate(form.findViewById(R.id.cdv_date_start_next), "2099-05-09");
        ((EditText) form.findViewById(R.id.et_serve_content_next)).setText("下次检测");
        ((EditText) detail.findViewById(R.id.et_serve_content)).setText("取三处土样");
        clickRight(detail);
        waitForToast("成功");

        // Executing moves the plan from status "1" to "2".
        assertEquals("2", plan.getString("serviceStatus"));
        assertEquals("取三处土样", plan.getString("serviceContent"));
        JSONObject record = (JSONObject) rows("serveRecords", "serviceId", plan.getString("id")).get(0);
        assertEquals("1|2099-05-02|2099-05-03|已取土样|2099-05-09|下次检测", String.join("|", record.getString("serviceRecordStatus"),
                record.getString("startTime"), record.getString("endTime"), record.getString("serviceRecord"),
                record.getString("nextStartTime"), record.getString("nextServiceContent")));
    }

    @Test
    public void mapperEditsARecord() throws Exception {
        JSONObject plan = plan("22", "编辑测试", "2099-06-01", "2099-06-05", "3");
        // A record of status "1" under a plan already at status "3".
        JSONObject record = record(plan, "旧记录", "1");
        signIn("13800000001", "123456");
        Activity detail = detail(plan);
        ListView records = (ListView) detail.findViewById(R.id.lv_record);
        waitFor(() -> count(records) == 1);
        // With the plan at status "3" the mapper gets no right button; changes go through the
        // record's edit link.
        assertFalse(shown(detail, R.id.bt_right));
        // The row view is built straight from the adapter rather than taken from the list; its
        // edit link still starts the edit screen.
        records.getAdapter().getView(0, null, records).findViewById(R.id.tv_edit).performClick();
        Activity edit = show(started(detail));

        EditText text = (EditText) edit.findViewById(R.id.et_serve_record_content);
        assertEquals("旧记录", text.getText().toString());
        text.setText("新记录");
        pickDate(edit.findViewById(R.id.cdv_date_end), "2099-06-03");
        ((EditText) edit.findViewById(R.id.et_serve_content_next)).setText("新下次");
        clickRight(edit);
        waitForToast("编辑成功");
        // Start stays the plan's 2099-06-01 and nextStartTime keeps the record's stored
        // 2099-12-20, since only the text, end date and next content were changed.
        assertEquals("2099-06-01|2099-06-03|新记录|2099-12-20|新下次", String.join("|", record.getString("startTime"),
                record.getString("endTime"), record.getString("serviceRecord"), record.getString("nextStartTime"),
                record.getString("nextServiceContent")));
    }

    @Test
    public void eachRoleSeesWhatTheStatusAllows() throws Exception {
        JSONObject todo = plan("21", "待办测试", "2099-04-01", "2099-04-02", "1");
        JSONObject done = plan("21", "完成测试", "2099-04-03", "2099-04-04", "3");
        record(done, "做完了", "2");

        // signIn switches the user within the test, and each detail opened after it sees that
        // role.
        signIn("13800000002", "123456");
        Activity farmerTodo = detail(todo);
        waitFor(() -> texts(farmerTodo.getWindow().getDecorView()).contains("待办测试"));
        assertFalse(shown(farmerTodo, R.id.bt_right));
        // For the farmer, the service item of a pending plan is disabled.
        assertFalse(farmerTodo.findViewById(R.id.ll_serve_item).isEnabled());
        Activity farmerDone = detail(done);
        waitFor(() -> shown(farmerDone, R.id.bt_comment));
        // No comment exists for this plan, so only the comment button shows, not the edit one.
        assertFalse(shown(farmerDone, R.id.bt_comment_edit));
        assertFalse(shown(farmerDone, R.id.bt_right));

        signIn("13800000001", "123456");
        Activity mapperTodo = detail(todo);
        waitFor(() -> shown(mapperTodo, R.id.bt_right));
        // For the mapper a pending plan shows the record form, while the finished plan below hides
        // it.
        assertTrue(recordForm(mapperTodo).isShown());
        Activity mapperDone = detail(done);
        waitFor(() -> texts(mapperDone.getWindow().getDecorView()).contains("做完了"));
        assertFalse(shown(mapperDone, R.id.bt_right));
        assertFalse(recordForm(mapperDone).isShown());
    }

    /** the detail screen as a plan row opens it */
    static Activity detail(JSONObject plan) throws Exception {
        // A plain Activity is enough as the host; IntentManager builds the detail intent from the
        // plan id and status, and show opens what it started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentManager.goServeDetail(host, plan.getString("id"), plan.getString("serviceStatus"));
        return show(started(host));
    }
}
