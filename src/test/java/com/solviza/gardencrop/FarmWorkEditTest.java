/*
 * Covers the farm-work forms reached from the records screen and from the temporary-work entry.
 * Executing a planned work fills the form from the plan, requires a picture or video, and marks
 * row 102 done with its remarks and one display. Recording an ad-hoc work checks plot,
 * phenological stage, dates, executor, work type and media in a fixed order, then lands on the
 * done tab. The last two tests cover the farm-dependent pickers, adding a second-level work type,
 * and the fertilizer list with its add, pick and delete steps.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.solviza.gardencrop.manager.IntentManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Executing a planned work, recording an ad-hoc work, the work-type and shared pickers. */
public class FarmWorkEditTest extends FarmWorkTest {

    /**
     * Opens the records screen with empty farm and land arguments and waits until its first list
     * holds more than one entry.
     */
    private static Activity records(String mobile) throws Exception {
        Activity main = main(mobile);
        IntentManager.goFarmWorkRecordsView("", "", main);
        Activity records = open(main);
        waitFor(() -> list(records.getWindow().getDecorView(), 0).getCount() > 1);
        return records;
    }

    @Test
    public void executePlannedWorkMovesItToDone() throws Exception {
        Activity records = records("13800000002");
        View root = records.getWindow().getDecorView();
        // The planned-work row is found by its work-type text, and its click starts the edit form.
        clickRow(list(root, 0), "施肥,追肥");
        Activity edit = open(records);
        // the plan fills the form, the work type picks the fertilizer form
        waitFor(() -> texts(edit.getWindow().getDecorView()).contains("施肥,追肥"));
        // The plan's plot, stage, executor and timing are copied into the form; the protection
        // picker exists because the work type is fertilizing.
        assertTrue(texts(edit.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("1号大棚", "结果期", "张强", "坐果后")));
        assertNotNull(edit.findViewById(R.id.tv_select_protection));

        click(edit, R.id.btn_save);
        // Save is refused until a picture or video is added, even with the rest of the form
        // filled.
        waitForToast("请添加图片或视频");
        addPhoto(edit);
        ((EditText) edit.findViewById(R.id.status_detail_et)).setText("追肥完成");
        click(edit, R.id.btn_save);
        waitForToast("保存成功");
        assertTrue(edit.isFinishing());
        JSONObject stored = server.store.byId("workLogs", "id", "102");
        // completeState 1 marks the work done; the row then appears in the second list (index 1)
        // with its remarks.
        assertEquals("1", stored.getString("completeState"));
        assertEquals("追肥完成", stored.getString("remarks"));
        assertEquals(1, stored.getJSONArray("displays").size());
        waitFor(() -> String.join(",", rows(list(root, 1))).contains("追肥完成"));
    }

    @Test
    public void recordAdHocWorkWithChecksInOrder() throws Exception {
        Activity records = records("13800000002");
        View root = records.getWindow().getDecorView();
        click(records, R.id.btn_add);
        Activity temp = open(records);
        // The new form starts with the farmer's own farm already chosen.
        assertTrue(texts(temp.findViewById(R.id.tv_choice_farm)).contains("青山示范园"));

        // The stage picker needs a plot first; the toasts below then come one per missing field,
        // in the order plot, start time, end time, order of dates, executor, work type, media.
        click(temp, R.id.tv_phenological);
        waitForToast("请先选择地块");
        click(temp, R.id.btn_save);
        waitForToast("请选择地块");
        pick(temp, R.id.tv_choice_land, "1号大棚");
        pick(temp, R.id.tv_phenological, "开花期");
        click(temp, R.id.btn_save);
        waitForToast("请选择开始时间");
        date(temp, R.id.tv_start_time, 2025, 1, 6);
        click(temp, R.id.btn_save);
        waitForToast("请选择结束时间");
        // An end date one day before the start is refused; a later date passes.
        date(temp, R.id.tv_end_time, 2025, 1, 5);
        click(temp, R.id.btn_save);
        waitForToast("开始时间大于结束时间");
        date(temp, R.id.tv_end_time, 2025, 1, 7);
        click(temp, R.id.btn_save);
        waitForToast("请选择执行人");
        pick(temp, R.id.tv_choice_executor, "张强");
        click(temp, R.id.btn_save);
        waitForToast("请选择农事");
        pickWork(temp, "灌溉", "滴灌");
        ((EditText) temp.findViewById(R.id.tv_applicationAmount)).setText("12");
        ((EditText) temp.findViewById(R.id.et_harvest)).setText("3");
        click(temp, R.id.btn_save);
        waitForToast("请添加图片或视频");
        addPhoto(temp);
        ((EditText) temp.findViewById(R.id.status_detail_et)).setText("临时滴灌");
        click(temp, R.id.btn_save);
        waitForToast("保存成功");

        // The new row has no known id, so it is found by its unique remarks text.
        JSONObject stored = server.store.first("workLogs", w -> "临时滴灌".equals(w.getString("remarks")));
        // landId and phenologicalPeriodDetailedId are the stored ids of the plot and stage picked
        // by name above.
        assertEquals("31", stored.getString("landId"));
        assertEquals("52", stored.getString("phenologicalPeriodDetailedId"));
        assertEquals("12", stored.getString("applicationAmount"));
        assertEquals("3", stored.getString("harvest"));
        assertEquals("1", stored.getString("completeState"));
        // the records screen turns to the done tab, which now holds the new row
        waitFor(() -> String.join(",", rows(list(root, 1))).contains("临时滴灌"));
        // After the save the records pager shows page 1, the done tab.
        assertEquals(1, ((android.support.v4.view.ViewPager) records.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void addSecondLevelWorkTypeAndPickersNeedAFarm() throws Exception {
        Activity main = main("13800000001");
        // A null farm leaves the form without one, so the plot and executor pickers refuse to
        // open.
        IntentManager.goTemporaryFarmWorkView(null, main);
        Activity temp = open(main);
        click(temp, R.id.tv_choice_land);
        waitForToast("请先选择农场");
        click(temp, R.id.tv_choice_executor);
        waitForToast("请先选择农场");
        click(temp, R.id.btn_save);
        waitForToast("请选择农场");
        pick(temp, R.id.tv_choice_farm, "桃花岭果园");
        assertTrue(texts(temp.findViewById(R.id.tv_choice_farm)).contains("桃花岭果园"));
        pick(temp, R.id.tv_choice_land, "北坡果园");
        // another farm drops the land picked under the first one
        pick(temp, R.id.tv_choice_farm, "青山示范园");
        click(temp, R.id.btn_save);
        waitForToast("请选择地块");

        // pick returns the first-level work-type screen; its choice opens the second level, which
        // is expected to list two entries.
        Activity first = pick(temp, R.id.tv_choice_farm_work, "整地");
        Activity next = open(first);
        waitFor(() -> rows(list(next.getWindow().getDecorView(), 0)).size() == 2);
        right(next, false);
        View pop = popup();
        pop.findViewById(R.id.tv_submit).performClick();
        waitForToast("请输入名称");
        ((EditText) pop.findViewById(R.id.et_name)).setText("深松");
        pop.findViewById(R.id.tv_submit).performClick();
        waitForToast("保存成功");
        // The new name is stored as a work category under parentId 1, the first-level type picked
        // above.
        assertNotNull(server.store.first("workCates", c -> "深松".equals(c.getString("name")) && "1".equals(c.getString("parentId"))));
        choose(next, "翻耕");
        // Choosing a second-level type closes both picker screens and writes both levels, joined
        // by a comma, into the form.
        assertTrue(next.isFinishing() && first.isFinishing());
        assertTrue(texts(temp.findViewById(R.id.tv_choice_farm_work)).contains("整地,翻耕"));
        assertEquals(0, ((android.view.ViewGroup) temp.findViewById(R.id.ll_contain)).getChildCount());
    }

    @Test
    public void pickFertilizersAddProductAndDeleteCard() throws Exception {
        Activity records = records("13800000002");
        click(records, R.id.btn_add);
        Activity temp = open(records);
        pickWork(temp, "施肥", "追肥");
        click(temp, R.id.tv_select_protection);
        Activity add = open(temp);
        // Saving the fertilizer list with no entries is refused.
        right(add, false);
        waitForToast("请添加数据");

        click(add, R.id.ll_add);
        Activity item = open(add);
        click(item, R.id.tv_fertilizer);
        // The name picker needs a category first.
        waitForToast("请先选择种类");
        pick(item, R.id.tv_fertilizer_cate, "复合肥");
        click(item, R.id.tv_fertilizer);
        Activity names = open(item);
        right(names, false);
        View pop = popup();
        ((EditText) pop.findViewById(R.id.et_name)).setText("硫酸钾复合肥");
        // On this popup, tv_no_pass saves the typed name as a new product.
        pop.findViewById(R.id.tv_no_pass).performClick();
        waitForToast("保存成功");
        choose(names, "硫酸钾复合肥");
        // Two names are chosen in turn; the card afterwards shows the second one.
        choose(names, "三元复合肥");
        right(item, false);
        // The item cannot be saved while its amount is empty; with 10 filled, the item screen
        // finishes and its card is added.
        waitForToast("施用量不能为空");
        ((EditText) item.findViewById(R.id.et_use_amount)).setText("10");
        right(item, false);
        assertTrue(item.isFinishing());
        assertTrue(texts(add.findViewById(R.id.ll_contain)).contains("三元复合肥"));
        right(add, false);
        // The form's summary starts with the product name, its kind and its percentage, joined by
        // commas.
        assertTrue(texts(temp.findViewById(R.id.tv_select_protection)).get(0).startsWith("三元复合肥,氮磷钾,45%"));

        // opened again with its card, which is deleted after the confirm
        click(temp, R.id.tv_select_protection);
        // Reopening the picker shows the saved card, whose delete waits for the confirm dialog;
        // with the card gone, save is refused again.
        Activity again = open(temp);
        click(again, R.id.btn_delete);
        android.support.v7.app.AlertDialog alert = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0, ((android.view.ViewGroup) again.findViewById(R.id.ll_contain)).getChildCount());
        right(again, false);
        waitForToast("请添加数据");
    }
}
