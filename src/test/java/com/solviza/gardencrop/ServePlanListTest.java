/*
 * Checks the service lists by role. A mapper's service tile opens the plan screen, which has a
 * farm picker, plan and record tabs, and rows that start the detail screen with a type extra. A
 * farmer's tile opens a plan list for the farmer's own farm, with a button that opens a calendar.
 * recordTab finds the record fragment through the support fragment manager, and the record-adding
 * test uses it as well.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.solviza.gardencrop.activity.serve.ServeDetailActivity;
import com.solviza.gardencrop.activity.serve.ServePlanActivity;
import com.solviza.gardencrop.activity.serve.ServePlanCalendarActivity;
import com.solviza.gardencrop.activity.serve.ServePlanForFarmerActivity;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.fragment.serve.ServeRecordFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1 and 2: the plan and record lists of a mapper, the plan list of a farmer. */
public class ServePlanListTest extends ServeBaseTest {

    @Test
    public void mapperSeesPlansAndRecordsOfChosenFarm() throws Exception {
        Activity screen = serviceTile("13800000001");
        // Phone 13800000001 signs in as a mapper and gets the plan activity.
        assertTrue(screen instanceof ServePlanActivity);
        View content = screen.findViewById(R.id.fl_content);
        ListView plans = list(content);
        waitFor(() -> rowWith(plans, "推荐处方服务") != null);
        // Before any farm is picked, the screen already shows 青山示范园 and that farm's plans.
        assertTrue(texts(content).contains("青山示范园"));
        rowWith(plans, "推荐处方服务").findViewById(R.id.ll_item).performClick();
        Intent detail = started(screen);
        assertEquals(ServeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Plan rows open the detail screen with type "1"; record rows, further down, open it with
        // "2".
        assertEquals("1", detail.getStringExtra("type"));

        pickFarm(content, "桃花岭果园");
        // A farm with no plans must both empty the list and show the empty text; both are waited
        // for in one condition.
        waitFor(() -> count(plans) == 0 && texts(content).contains(screen.getString(R.string.empty_serve_plan)));

        tapTab(screen, R.string.serve_record);
        View records = recordTab(screen);
        ListView recordList = list(records);
        waitFor(() -> rowWith(recordList, "土样检测") != null);
        // Plans of the first farm must not appear among the records.
        assertNull(rowWith(recordList, "推荐处方服务"));
        rowWith(recordList, "土样检测").findViewById(R.id.ll_item).performClick();
        assertEquals("2", started(screen).getStringExtra("type"));
        // The record tab has its own farm picker, and picking the same farm there empties it too.
        pickFarm(records, "桃花岭果园");
        waitFor(() -> count(recordList) == 0 && texts(records).contains(screen.getString(R.string.empty_serve_record)));
    }

    @Test
    public void farmerSeesOwnFarmPlansAndCalendar() throws Exception {
        Activity screen = serviceTile("13800000002");
        // Phone 13800000002 signs in as a farmer and gets the farmer's plan screen.
        assertTrue(screen instanceof ServePlanForFarmerActivity);
        ListView plans = list(screen.findViewById(R.id.layout_content));
        waitFor(() -> rowWith(plans, "土样采集") != null);
        assertNull(rowWith(plans, "活动巡查服务"));
        // The farmer's screen does not show the farm name that the mapper's picker shows.
        assertFalse(texts(screen.getWindow().getDecorView()).contains("青山示范园"));

        clickRight(screen);
        Intent calendar = started(screen);
        assertEquals(ServePlanCalendarActivity.class.getName(), calendar.getComponent().getClassName());
        // The calendar receives the farmer's farm, id 21, as a serializable extra.
        assertEquals("21", ((Farm) calendar.getSerializableExtra("farm")).getId());
    }

    /**
     * Returns the view of the attached ServeRecordFragment, or null when the manager holds none.
     */
    static View recordTab(Activity screen) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof ServeRecordFragment) return f.getView();
        }
        return null;
    }
}
