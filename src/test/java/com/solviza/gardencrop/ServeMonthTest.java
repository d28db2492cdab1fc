/*
 * Drives the monthly plan and record lists of the service screen. It seeds one plan in the current
 * month and one in the month before, signs a mapper in, and opens the month screen straight by
 * intent. It then checks that each list holds only the month on show. Pulls are fired on the
 * list's refresh listener itself, so months change without any drag gesture.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solviza.gardencrop.activity.serve.ServePlanMonthActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.YearMonth;

import static org.junit.Assert.assertNull;

/** The month lists, opened as a host would open the declared screen; pulls move a month. */
public class ServeMonthTest extends ServeBaseTest {

    @Test
    public void monthListsShowOneMonthAndPullToTheNext() throws Exception {
        YearMonth now = YearMonth.now();
        // YearMonth prints as yyyy-MM, so adding "-05" gives a full date such as 2030-03-05; this
        // plan runs from the 5th to the 6th of the current month.
        JSONObject plan = plan("21", "本月服务", now + "-05", now + "-06", "2");
        // The record on this plan gives the record tab a row for this month, which the end of the
        // test waits for.
        record(plan, "做了一半", "1");
        plan("21", "上月服务", now.minusMonths(1) + "-05", now.minusMonths(1) + "-06", "1");
        signIn("13800000001", "123456");
        Activity screen = show(new Intent(RuntimeEnvironment.getApplication(), ServePlanMonthActivity.class));
        View content = screen.findViewById(R.id.fl_content);
        ListView plans = list(content);
        waitFor(() -> rowWith(plans, "本月服务") != null);
        // While this month is shown, last month's plan must be absent.
        assertNull(rowWith(plans, "上月服务"));

        // A pull up, with down false, goes back one month, so last month's plan should appear.
        pull(content, false);
        waitFor(() -> rowWith(plans, "上月服务") != null);
        pull(content, true);
        // The expected toast names the month after the current one in yyyy-MM form, followed by
        // the no-data text.
        waitForToast(now.plusMonths(1) + " 没有数据");
        // a farm chosen after a pull-down starts again from this month
        pickFarm(content, "青山示范园");
        waitFor(() -> rowWith(plans, "本月服务") != null);

        tapTab(screen, R.string.serve_record);
        View records = null;
        // Scans the fragments the support manager holds for the month record fragment; if several
        // match, the last one wins.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.solviza.gardencrop.fragment.serve.month.ServeRecordByMonthFragment) records = f.getView();
        }
        ListView recordList = list(records);
        waitFor(() -> rowWith(recordList, "本月服务") != null);
        assertNull(rowWith(recordList, "上月服务"));
    }

    /** what a pull of the list does: down asks for the next month, up for the previous one */
    @SuppressWarnings("unchecked")
    static void pull(View root, boolean down) throws Exception {
        PullToRefreshListView prlv = (PullToRefreshListView) root.findViewById(R.id.prlv);
        // The listener is read from the library's private field by reflection so the callback can
        // be called directly. The field name must match the library's own field.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2<ListView> listener = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(prlv);
        // Calls the same callback the list would call at the end of a real pull in that direction.
        if (down) listener.onPullDownToRefresh(prlv);
        else listener.onPullUpToRefresh(prlv);
    }
}
