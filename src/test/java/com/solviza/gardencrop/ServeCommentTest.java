/*
 * Covers the farmer side of the service detail: rating a finished plan and editing a rating that
 * already exists. Each test stores a plan of farm 21 and reaches its detail through the farmer's
 * plan list. It then opens the comment screen from a detail button. It checks both the stored
 * comment and which button the detail shows afterwards.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Jobs 7 and 8: a farmer rates a finished service, then changes the rating. */
public class ServeCommentTest extends ServeBaseTest {

    @Test
    public void farmerRatesAFinishedService() throws Exception {
        // A plan of status "3" with a record of status "2" is one the farmer may rate, so the
        // detail shows the comment button.
        JSONObject plan = plan("21", "评价测试", "2099-07-01", "2099-07-02", "3");
        record(plan, "做完了", "2");
        Activity detail = fromFarmerList("评价测试");
        waitFor(() -> shown(detail, R.id.bt_comment));
        detail.findViewById(R.id.bt_comment).performClick();
        Activity add = show(started(detail));

        // The three ratings are checked in the order attitude, profession, effect; each tap gets
        // the toast of the first one still unset.
        clickRight(add);
        waitForToast("请评价服务态度");
        ((RatingBar) add.findViewById(R.id.rbar_attitude)).setRating(4);
        clickRight(add);
        waitForToast("请评价专业能力");
        ((RatingBar) add.findViewById(R.id.rbar_profession)).setRating(5);
        clickRight(add);
        waitForToast("请评价服务效果");
        ((RatingBar) add.findViewById(R.id.rbar_effect)).setRating(3);
        ((EditText) add.findViewById(R.id.et_comment)).setText("很及时");
        clickRight(add);
        waitForToast("评论成功");

        JSONObject comment = (JSONObject) rows("serveComments", "serviceId", plan.getString("id")).get(0);
        // Ratings are stored as floats, so setRating(4) reads back as "4.0"; userId "2" is the
        // signed-in farmer.
        assertEquals("2|4.0|5.0|3.0|很及时", String.join("|", comment.getString("userId"), comment.getString("serviceAttitude"),
                comment.getString("professionalAbility"), comment.getString("serviceEffect"), comment.getString("commentContent")));
        // Once a comment exists the detail swaps the comment button for the edit one.
        waitFor(() -> shown(detail, R.id.bt_comment_edit));
        assertFalse(shown(detail, R.id.bt_comment));
    }

    @Test
    public void farmerChangesTheRating() throws Exception {
        JSONObject plan = plan("21", "改评测试", "2099-08-01", "2099-08-02", "3");
        JSONObject comment = new JSONObject(true);
        comment.put("id", String.valueOf(server.store.newId()));
        comment.put("serviceId", plan.getString("id"));
        comment.put("userId", "2");
        comment.put("userName", "李农");
        comment.put("commentContent", "一般");
        // Ratings go in as 2f, so they read back as "2.0".
        for (String key : new String[]{"serviceAttitude", "professionalAbility", "serviceEffect"}) comment.put(key, 2f);
        server.store.insert("serveComments", comment);

        Activity detail = fromFarmerList("改评测试");
        waitFor(() -> shown(detail, R.id.bt_comment_edit));
        detail.findViewById(R.id.bt_comment_edit).performClick();
        Activity edit = show(started(detail));
        RatingBar effect = (RatingBar) edit.findViewById(R.id.rbar_effect);
        // The edit screen loads the stored rating after it opens; the wait makes sure that value
        // is shown before it is changed.
        waitFor(() -> effect.getRating() == 2f);
        effect.setRating(5);
        ((EditText) edit.findViewById(R.id.et_comment)).setText("后来很好");
        clickRight(edit);
        waitForToast("评价编辑成功");
        // Editing must update the comment rather than add a second one.
        assertEquals(1, rows("serveComments", "serviceId", plan.getString("id")).size());
        // The assertion reads the object the test inserted, so it expects the server to update
        // that row in place; attitude stays "2.0" because only effect and text changed.
        assertEquals("2.0|5.0|后来很好", comment.getString("serviceAttitude") + "|" + comment.getString("serviceEffect") + "|" + comment.getString("commentContent"));
    }

    static Activity fromFarmerList(String name) throws Exception {
        // Mobile 13800000002 signs in as the farmer; the plan list sits under layout_content, and
        // tapping a row's item opens the detail.
        Activity screen = serviceTile("13800000002");
        ListView plans = list(screen.findViewById(R.id.layout_content));
        waitFor(() -> rowWith(plans, name) != null);
        rowWith(plans, name).findViewById(R.id.ll_item).performClick();
        return show(started(screen));
    }
}
