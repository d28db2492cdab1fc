/*
 * Drives the home tab's reminder cards, warning strip, share button and weather head, and checks
 * which screen each tap starts by the simple class name and extras of the recorded intent. Each
 * test signs in through openMain, then waits for the asynchronously loaded child fragments before
 * touching their views. The empty-card test first inserts two notices for a new farmer's farm into
 * the server store, then advances the main looper so the marquee flips between them.
 */
package com.solviza.gardencrop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solviza.gardencrop.activity.MainActivity;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cards' "more" and rows and the strips open their screens; an empty card shows its empty view. Share and weather head. */
public class HomeCardsTest extends HomeTestBase {

    /**
     * Null until the card's RecyclerView has bound and laid out a row, so the tests also use it as
     * a readiness check inside waitFor.
     */
    static View firstRow(View card) {
        return ((RecyclerView) card.findViewById(R.id.rv)).getChildAt(0);
    }

    @Test
    public void cardsAndStripsOpenTheirScreens() throws Exception {
        // This account is the mapper, so all three cards are present.
        MainActivity shell = openMain("13800000001");
        // Tapping before every card has bound a first row would find no child to click.
        waitFor(() -> part(shell, "WarnAdviceFragment") != null && part(shell, "WorkVerifyFragment") != null
                && firstRow(part(shell, "WorkVerifyFragment")) != null && firstRow(part(shell, "ServiceWarnFragment")) != null);
        View service = part(shell, "ServiceWarnFragment"), work = part(shell, "WorkWarnFragment"), verify = part(shell, "WorkVerifyFragment");
        assertEquals("ServePlanActivity", opens(shell, service.findViewById(R.id.tv_look_more)));
        assertEquals("ServePlanActivity", opens(shell, firstRow(service)));
        // A work reminder row opens the records of that row's farm, passing its name and id.
        firstRow(work).performClick();
        Intent records = started(shell);
        assertEquals("青山示范园", records.getStringExtra("farmName"));
        assertEquals("21", records.getStringExtra("farmId"));
        work.findViewById(R.id.tv_look_more).performClick();
        // The card's "more" link starts a screen with an empty farm name rather than the row's
        // farm.
        assertEquals("", started(shell).getStringExtra("farmName"));
        assertEquals("LookThroughWorkActivity_", opens(shell, verify.findViewById(R.id.tv_look_more)));
        firstRow(verify).performClick();
        // An audit row opens the audit screen for the row's farm.
        Intent audit = started(shell);
        assertEquals("LookThroughWorkActivity_", name(audit));
        assertEquals("21", audit.getStringExtra("farmId"));
        assertEquals("MsgCenterActivity_", opens(shell, part(shell, "WarnAdviceFragment").findViewById(R.id.view_warn_one)));
    }

    @Test
    public void emptyCardShowsItsEmptyViewAndStripCycles() throws Exception {
        // A type "1" farm with no work, so the work card has no rows and must show its empty view.
        String farmId = newFarmer("13900000702", "1");
        // Two notices of one kind for this farm; the strip is expected to hold one child per
        // notice.
        for (String text : new String[]{"明晨有霜冻，注意覆盖保温", "大风蓝色预警，加固大棚"}) {
            JSONObject notice = new JSONObject(true);
            notice.put("id", String.valueOf(server.store.newId()));
            notice.put("isRead", 0);
            notice.put("farmId", Integer.parseInt(farmId));
            notice.put("remindType", "cashwarning");
            notice.put("remindTitle", "天气预警");
            notice.put("remindContent", text);
            // The day digit comes from the text length: 12 characters gives 12 % 9 + 1 = 4 and 11
            // gives 3, so the two notices get different days.
            notice.put("createTime", "2026-01-0" + (text.length() % 9 + 1) + " 08:00:00");
            server.store.insert("notices", notice);
        }
        MainActivity shell = openMain("13900000702");
        waitFor(() -> part(shell, "WarnAdviceFragment") != null
                && part(shell, "WorkWarnFragment").findViewById(R.id.view_empty_warn).getVisibility() == View.VISIBLE);
        View work = part(shell, "WorkWarnFragment");
        assertTrue(texts(work).contains("暂无农事提醒"));
        // With no rows the "more" link is hidden.
        assertEquals(View.GONE, work.findViewById(R.id.tv_look_more).getVisibility());
        MarqueeView marquee = part(shell, "WarnAdviceFragment").findViewById(R.id.mv_expore);
        assertEquals(2, marquee.getChildCount());
        // Recording the starting child makes the check hold whichever notice is shown first.
        int shown = marquee.getDisplayedChild();
        // the window is on screen (Robolectric leaves its visibility GONE, which stops any ViewFlipper)
        shell.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // Advancing the looper by 3.5 s runs the flipper's delayed flip; 1 - shown expects exactly
        // one flip, 0 to 1 or 1 to 0.
        later(3500);
        assertEquals(1 - shown, marquee.getDisplayedChild());
    }

    @Test
    public void shareAndWeatherHeadOpenTheirScreens() throws Exception {
        MainActivity shell = openMain("13800000002");
        View root = home(shell).getView();
        root.findViewById(R.id.btn_share).performClick();
        // The share button opens the farm location picker with an empty latitude, so it starts
        // with no given point.
        Intent pick = started(shell);
        assertEquals("AddFarmLocationActivity_", name(pick));
        assertEquals("", pick.getStringExtra("lat"));
        assertEquals("WeatherDetailActivity", opens(shell, root.findViewById(R.id.view_weather)));
    }
}
