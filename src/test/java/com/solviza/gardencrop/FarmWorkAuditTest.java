/*
 * Has the mapper audit the plans of farm 22 and change one plan before its audit. A date check
 * rejects an end date before the start; after a valid save, row 105 in workLogs holds the new end
 * date with auditState 2, and the list marks it as modified. The rejection path then needs a
 * checked row and a non-empty reason, and leaves auditState 3 with that reason stored.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.solviza.gardencrop.manager.IntentManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mapper's audit of plans, and the change of a plan before its audit. */
public class FarmWorkAuditTest extends FarmWorkTest {

    @Test
    public void modifyPlanThenRejectItWithReason() throws Exception {
        Activity main = main("13800000001");
        // IntentManager starts the audit screen from the main screen for farm id 22; open then
        // shows it.
        IntentManager.goLookThroughWorkView("绿源家庭农场", "22", main);
        Activity audit = open(main);
        View root = audit.getWindow().getDecorView();
        ListView list = list(root, 0);
        waitFor(() -> String.join(",", rows(list)).contains("东区稻田"));
        assertTrue(texts(root).contains("绿源家庭农场"));

        // the row's button opens the plan change
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.tv_exectue_work).performClick();
        Activity plan = open(audit);
        waitFor(() -> texts(plan.getWindow().getDecorView()).contains("病虫草害,虫害防治"));
        date(plan, R.id.tv_end_time, 2025, 6, 3);
        click(plan, R.id.btn_save);
        // An end date earlier than the plan's start is refused before anything is sent.
        waitForToast("开始时间大于结束时间");
        date(plan, R.id.tv_end_time, 2025, 6, 8);
        click(plan, R.id.btn_save);
        waitForToast("修改成功");
        JSONObject stored = server.store.byId("workLogs", "id", "105");
        assertEquals("2025-06-08", stored.getString("activityEndTime"));
        // After the change, the stored plan holds auditState 2, which the list shows as modified
        // and awaiting audit.
        assertEquals("2", stored.getString("auditState"));
        waitFor(() -> String.join(",", rows(list)).contains("已修改待审核"));

        // nothing checked, then the row checked and rejected with a reason
        right(audit, false);
        popup().findViewById(R.id.tv_pass).performClick();
        // Passing with no row checked only toasts; the store is not asserted here.
        waitForToast("暂无选择");
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.checkbox).performClick();
        right(audit, false);
        popup().findViewById(R.id.tv_no_pass).performClick();
        View reason = popup();
        reason.findViewById(R.id.tv_submit).performClick();
        waitForToast("请输入内容");
        ((EditText) reason.findViewById(R.id.et_reason)).setText("用药量偏高");
        reason.findViewById(R.id.tv_submit).performClick();
        // A rejection needs a reason: an empty submit is refused, and a filled one stores
        // auditState 3 with the reason text.
        waitForToast("审核不通过");
        assertEquals("3", stored.getString("auditState"));
        assertEquals("用药量偏高", stored.getString("reason"));
        // The rejected plan leaves the list, so a later audit has nothing selected again.
        waitFor(() -> rows(list).isEmpty());
        right(audit, false);
        waitForToast("暂无选择");
    }
}
