/*
 * Checks the calendar screen opened from the mapper's plan list. It lists the plans of the
 * selected day and opens a plan's detail. Its list empties for a day without plans. Its right
 * button returns to the plan list with the farm chosen earlier. tapDay reaches the calendar's
 * listener through reflection to act as a tap on a day.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ListView;

import com.solviza.gardencrop.activity.serve.ServeDetailActivity;
import com.solviza.gardencrop.activity.serve.ServePlanActivity;
import com.solviza.gardencrop.bean.Farm;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The plans of a day in the calendar, and the way back to the lists. */
public class ServeCalendarTest extends ServeBaseTest {

    @Test
    public void dayShowsItsPlansAndListGoesBack() throws Exception {
        // The plan spans today, the day the calendar opens on, so it is listed without picking a
        // day.
        String today = LocalDate.now().toString();
        plan("22", "日历巡查", today, today, "2");
        Activity screen = serviceTile("13800000001");
        View content = screen.findViewById(R.id.fl_content);
        pickFarm(content, "绿源家庭农场");
        waitFor(() -> rowWith(list(content), "日历巡查") != null);

        clickRight(screen);
        Activity calendar = show(started(screen));
        ListView day = (ListView) calendar.findViewById(R.id.lv_serve_plan);
        waitFor(() -> rowWith(day, "日历巡查") != null);
        // The row of a plan with status "2" must show this label.
        assertTrue(texts(rowWith(day, "日历巡查")).contains("进行中"));
        rowWith(day, "日历巡查").findViewById(R.id.ll_item).performClick();
        assertEquals(ServeDetailActivity.class.getName(), started(calendar).getComponent().getClassName());

        // The month is zero-based, so this is 1 January 2090, a day no plan covers; the screen
        // toasts no_data and the list goes empty.
        tapDay((CalendarView) calendar.findViewById(R.id.calendarView), 2090, 0, 1);
        waitForToast(calendar.getString(R.string.no_data));
        assertEquals(0, count(day));

        clickRight(calendar);
        Intent back = started(calendar);
        assertEquals(ServePlanActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("绿源家庭农场", ((Farm) back.getSerializableExtra("farm")).getName());
    }

    /** what a tap on a day does: the calendar reports the day to its listener */
    static void tapDay(CalendarView view, int year, int month, int day) throws Exception {
        // Walks the delegate's class chain for the first field typed as the date listener and
        // calls it as a tap would; if none is found the method returns without doing anything.
        Object delegate = field(view, "mDelegate");
        for (Class<?> c = delegate.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == CalendarView.OnDateChangeListener.class) {
                    f.setAccessible(true);
                    ((CalendarView.OnDateChangeListener) f.get(delegate)).onSelectedDayChange(view, year, month, day);
                    return;
                }
            }
        }
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
