/*
 * Opens a log's detail from the grow-log list and checks its fields, its averaged sample values
 * and its photo count. It then checks that edit starts the add screen. The second test opens an id
 * that fails to load and checks that edit starts nothing.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.solviza.gardencrop.activity.grow.GrowLogDetailActivity_;
import com.solviza.gardencrop.manager.IntentManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The detail of a log, with its fields, averages and photos; edit before it has loaded is refused. */
public class GrowDetailTest extends GrowBaseTest {

    @Test
    public void rowOpensDetailWithFieldsAveragesAndPhotos() throws Exception {
        Activity logs = growTile();
        ListView list = loaded(logs, 2);
        // Row 1 is the second log of the list.
        row(list, 1).findViewById(R.id.ll).performClick();
        Activity detail = next(logs);
        assertTrue(detail instanceof GrowLogDetailActivity_);
        // Waits for the averaged rows, which appear only once the detail has loaded.
        waitFor(() -> shown(detail.getWindow().getDecorView()).contains("(平均)"));
        String shown = shown(detail.getWindow().getDecorView());
        for (String part : new String[]{"青山示范园", "草莓", "1号大棚", "2025-04-15 09:30", "李农", "叶片,植株", "开花期",
                "叶色(平均)|深绿/绿", "叶长(平均)|8.8cm", "株高(平均)|23.25cm"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        RecyclerView photos = detail.findViewById(R.id.view_photo).findViewById(R.id.rv_image);
        assertEquals(1, photos.getAdapter().getItemCount());
        titleButton(detail);
        // Editing reuses the add screen.
        assertEquals(com.solviza.gardencrop.activity.grow.AddGrowLogActivity_.class.getName(), screenStarted(detail).getComponent().getClassName());
    }

    @Test
    public void editBeforeLoadIsRefused() throws Exception {
        Activity logs = growTile();
        loaded(logs, 2);
        // a log that is gone: the load fails and leaves nothing to edit
        IntentManager.goGrowLogDetailView("9999", logs);
        Activity detail = next(logs);
        waitForToast("日志不存在");
        titleButton(detail);
        // Because nothing loaded, edit is refused with a toast and no screen is started.
        waitForToast("数据错误，请重新获取");
        assertNull(screenStarted(detail));
    }
}
