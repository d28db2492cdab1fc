package com.solviza.gardencrop;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solviza.gardencrop.activity.grow.GrowLogActivity_;
import com.solviza.gardencrop.web.JsInteration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse the grow logs of a farm and land, by month; another land; search needs a land. */
public class GrowLogTest extends GrowBaseTest {

    @Test
    public void mapperBrowsesLogsByMonthAndPicksAnotherLand() throws Exception {
        Activity screen = growTile();
        assertTrue(screen instanceof GrowLogActivity_);
        ListView list = loaded(screen, 2);
        String shown = shown(screen.getWindow().getDecorView());
        // first farm and land preselected; newest first, each month labelled once
        assertTrue(shown, shown.startsWith("生长日志|搜索|青山示范园|1号大棚|5月|2025-05-06 10:00   测|果实|单果重 19.5g，果色 鲜红|4月|2025-04-15 09:30   测|叶片|叶色 深绿/绿，叶长 8.8cm|植株|株高 23.25cm"));
        assertEquals(2, count(list));

        // the picker: farm 桃花岭果园, land 北坡果园, which has no logs
        screen.findViewById(R.id.ll_contain).performClick();
        ViewGroup two = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.view_popu_two);
        ListView farms = (ListView) two.getChildAt(0), lands = (ListView) two.getChildAt(1);
        farms.performItemClick(null, 2, 2);
        lands.performItemClick(null, 0, 0);
        waitFor(() -> count(list) == 0);
        shown = shown(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("桃花岭果园|北坡果园|" + screen.getString(R.string.empty_grow_log)));
    }

    @Test
    public void searchWithoutLandIsRefused() throws Exception {
        // a farm page opens the logs of a farm that has no land
        signIn("13800000001", "123456");
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        new JsInteration(web, null).openGrowLog("29");
        Activity screen = next(web);
        waitFor(() -> true);
        titleButton(screen);
        waitForToast("请选择农场，地块");
        assertNull(screenStarted(screen));
    }
}
