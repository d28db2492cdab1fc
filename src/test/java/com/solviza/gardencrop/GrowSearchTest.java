package com.solviza.gardencrop;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.solviza.gardencrop.activity.grow.SearchGrowActivity_;
import com.solviza.gardencrop.activity.grow.SearchGrowResultActivity_;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search the logs of the land by a measured item, or by parts and crop types; the history; "clear". */
public class GrowSearchTest extends GrowBaseTest {

    @Test
    public void searchByKeywordThenByPartsRerunFromHistoryAndClear() throws Exception {
        Activity logs = growTile();
        loaded(logs, 2);
        titleButton(logs);
        Activity search = next(logs);
        assertTrue(search instanceof SearchGrowActivity_);
        ViewGroup parts = search.findViewById(R.id.fl_execution), crops = search.findViewById(R.id.fl_work_cate);
        waitFor(() -> parts.getChildCount() == 3 && crops.getChildCount() == 4);
        assertEquals("叶片|果实|植株", shown(parts));
        assertEquals("草莓|番茄|水稻|桃", shown(crops));

        // a keyword: the logs of the land with that measured item
        ((EditText) search.findViewById(R.id.et_search)).setText("叶长");
        search.findViewById(R.id.iv_search).performClick();
        Activity result = next(search);
        assertTrue(result instanceof SearchGrowResultActivity_);
        ListView found = loaded(result, 1);
        assertEquals(1, count(found));
        assertTrue(shown(result.getWindow().getDecorView()).contains("叶长|"));
        assertTrue(shown(row(found, 0)).contains("2025-04-15 09:30"));
        ViewGroup history = search.findViewById(R.id.fl_history);
        assertEquals("叶长", shown(history));

        // parts 果实 and crop type 草莓: the fruit log; saved first in the history
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        parts.getChildAt(1).performClick();
        crops.getChildAt(0).performClick();
        search.findViewById(R.id.iv_search).performClick();
        found = loaded(next(search), 1);
        assertEquals(1, count(found));
        assertTrue(shown(row(found, 0)).contains("2025-05-06 10:00"));
        assertEquals("果实 + 草莓|叶长", shown(history));

        // the history reruns the keyword search; "clear" closes the result and the search
        history.getChildAt(1).performClick();
        result = next(search);
        assertEquals(1, count(loaded(result, 1)));
        result.findViewById(R.id.tv_clear).performClick();
        assertTrue(result.isFinishing() && search.isFinishing());
    }
}
