/*
 * Covers the message centre and the message detail screen for the farmer account. The list test
 * opens the centre from the My tab and checks the type and id a row passes on. The detail test
 * opens three messages of different types through IntentManager.goMsgDetailView. It checks the
 * fields shown, the rows hidden when their data is absent, the link of the way row, and the toast
 * for an id the server does not know.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solviza.gardencrop.manager.IntentManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message centre and a message's detail. */
public class PeopleMessageTest extends PeopleTestBase {

    @Test
    public void messageCentreListsAndOpensDetail() throws Exception {
        PeopleMyTabTest.myTab("13800000002").getView().findViewById(R.id.ll_msg_center).performClick();
        Activity centre = open(started(PeopleMyTabTest.shell));
        ListView list = ((PullToRefreshListView) centre.findViewById(R.id.prlv)).getRefreshableView();
        waitFor(() -> texts(list).containsAll(Arrays.asList("暴雨预警", "草莓红蜘蛛预警", "夏季修剪建议")));
        // no search box on a list that gives it nothing to do
        assertFalse(centre.findViewById(R.id.Search_View).isShown());

        // the list has the pull header at position 0, so the first message is at 1
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent detail = started(centre);
        // The detail screen needs type and id as a pair; the first row carries "cashwarning" and
        // "71".
        assertEquals("cashwarning", detail.getStringExtra("type"));
        assertEquals("71", detail.getStringExtra("warnId"));
    }

    @Test
    public void detailShowsFieldsHidesEmptyOnesAndOpensTheWay() throws Exception {
        signIn("13800000002", "123456");
        Activity rain = detail("cashwarning", "71");
        View root = rain.findViewById(R.id.tv_title).getRootView();
        waitFor(() -> texts(root).contains("暴雨预警"));
        // Fields appear as formatted strings: a percentage, a date range joined by " - ", and a
        // time.
        assertTrue(texts(root).containsAll(Arrays.asList("80%", "2024-06-12 - 2024-06-13", "2024-06-12 08:00")));
        // This warning has neither crop nor way, so both rows are hidden.
        assertEquals(View.GONE, rain.findViewById(R.id.ll_crop).getVisibility());
        assertEquals(View.GONE, rain.findViewById(R.id.ll_way).getVisibility());

        Activity pest = detail("cashillnesspest", "72");
        View pestRoot = pest.findViewById(R.id.tv_title).getRootView();
        waitFor(() -> texts(pestRoot).containsAll(Arrays.asList("草莓红蜘蛛预警", "螨类", "65%", "红颜", "草莓", "草莓红蜘蛛")));
        // The pest warning has a way, so its row is shown and clickable.
        pest.findViewById(R.id.ll_way).performClick();
        Intent way = started(pest);
        // The way row opens a map-library page whose URL carries id=802; the URL itself serves as
        // the failure message.
        assertTrue(way.getStringExtra("url"), way.getStringExtra("url").contains("id=802"));
        assertEquals("maplib", way.getStringExtra("type"));

        // Id 999 matches no message, so the screen toasts and must not show another message's
        // title.
        Activity none = detail("expertadvice", "999");
        waitForToast("消息不存在");
        List<String> shown = texts(none.findViewById(R.id.tv_title).getRootView());
        assertFalse(shown.toString(), shown.contains("夏季修剪建议"));
    }

    /** the detail screen as the message centre opens it */
    private static Activity detail(String type, String warnId) throws Exception {
        // A bare Activity is enough as a host, since only the intent goMsgDetailView starts is
        // used.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentManager.goMsgDetailView(type, warnId, host);
        return open(started(host));
    }
}
