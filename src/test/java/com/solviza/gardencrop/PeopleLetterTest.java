/*
 * Covers the private-letter list and the chat screen against the test server's store. The list
 * test opens the letters from the first account's My tab, filters them with two searches and
 * checks the intent a row starts. The chat tests send a text and an image and read them back from
 * the store. They also check that pulling loads older letters in pages, that a failed fetch still
 * ends the pull, and that the server's refusal of an empty text is shown. chat opens a thread the
 * way IntentManager.goSendLetterView starts it from a plain host, and last reads the newest stored
 * letter of a thread.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import backend.BackendServer;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solviza.gardencrop.manager.IntentManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import static org.junit.Assert.assertEquals;

/** The private letters and the chat of a letter. */
public class PeopleLetterTest extends PeopleTestBase {

    @Test
    public void lettersSearchAndOpenChat() throws Exception {
        PeopleMyTabTest.myTab("13800000001").getView().findViewById(R.id.ll_private_letter).performClick();
        Activity letters = open(started(PeopleMyTabTest.shell));
        ListView list = ((PullToRefreshListView) letters.findViewById(R.id.prlv)).getRefreshableView();
        // The row text joins a farm and a person's name; the searches are judged by whether this
        // row is present.
        waitFor(() -> texts(list).contains("青山示范园 - 李农"));

        EditText search = letters.findViewById(R.id.et_search);
        // The first term drops the row and the second brings it back, so a new search replaces the
        // earlier result rather than narrowing it.
        search.setText("张");
        letters.findViewById(R.id.iv_search).performClick();
        waitFor(() -> !texts(list).contains("青山示范园 - 李农"));
        search.setText("李");
        letters.findViewById(R.id.iv_search).performClick();
        waitFor(() -> texts(list).contains("青山示范园 - 李农"));

        // Position 1, because the pull list keeps its header at position 0.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent chat = started(letters);
        assertEquals("51", chat.getStringExtra("parentId"));
        // The row opens the chat by thread id alone; the receiver extra is empty.
        assertEquals("", chat.getStringExtra("reciverId"));
    }

    @Test
    public void chatShowsBothSidesSendsTextAndImage() throws Exception {
        signIn("13800000001", "123456");
        FragmentActivity chat = (FragmentActivity) chat("51");
        RecyclerView rv = chat.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        // newest first: the mapper's own answer, then the farmer's question
        assertEquals(2, rv.getAdapter().getItemViewType(0));
        assertEquals(1, rv.getAdapter().getItemViewType(1));

        ((EditText) chat.findViewById(R.id.edit_text)).setText("下午三点到");
        chat.findViewById(R.id.emotion_send).performClick();
        waitForToast("发送成功");
        JSONObject sent = last("51");
        assertEquals("下午三点到", sent.getString("content"));
        // The stored letter records this account as sender 101.
        assertEquals(101, sent.getIntValue("senderId"));
        waitFor(() -> texts(rv).contains("下午三点到"));

        chat.findViewById(R.id.emotion_add).performClick();
        // The chat's first fragment is taken as the one whose child manager hosts the image
        // picker.
        android.support.v4.app.Fragment letter = chat.getSupportFragmentManager().getFragments().get(0);
        pickImageAndSave(chat, letter.getChildFragmentManager());
        // contentType 1 marks an image letter, as opposed to the 0 of the text letters seeded
        // below.
        waitFor(() -> last("51").getIntValue("contentType") == 1);
        // Four items: the two loaded at first, plus the text and the image just sent.
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
    }

    @Test
    public void pullLoadsOlderLetters() throws Exception {
        signIn("13800000002", "123456");
        // Thread "9051" between users 2 and 4 is seeded straight into the store, with twelve
        // letters whose sender alternates between 102 and 104.
        JSONObject thread = new JSONObject();
        thread.put("parentId", "9051");
        thread.put("userIds", new JSONArray(Arrays.asList(2, 4)));
        server.store.insert("letterThreads", thread);
        for (int i = 1; i <= 12; i++) {
            JSONObject letter = new JSONObject();
            letter.put("parentId", "9051");
            letter.put("senderId", i % 2 == 0 ? 102 : 104);
            letter.put("content", "第" + i + "条");
            letter.put("contentType", 0);
            server.store.insert("letters", letter);
        }
        Activity chat = chat("9051");
        RecyclerView rv = chat.findViewById(R.id.rv);
        // Ten of twelve on the first load; one pull must bring the remaining two.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        SmoothRefreshLayout refresh = chat.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 12);

        // a fetch that fails ends the pull too
        server.open(BackendServer.API + "security/getLetters", r -> {
            throw new IllegalStateException("");
        });
        refresh.autoRefresh();
        // The pull is taken as ended once the layout's child 0 is hidden again.
        waitFor(() -> refresh.getChildAt(0).getVisibility() == View.GONE);

        // the screen sends an empty text as it is; the server refuses it and the screen shows why
        chat.findViewById(R.id.emotion_send).performClick();
        waitForToast("请输入内容");
    }

    /** the chat as a private-letter row opens it */
    private static Activity chat(String parentId) throws Exception {
        // A bare Activity is enough as a host, since only the intent it is asked to start is used.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentManager.goSendLetterView(parentId, "", host);
        return open(started(host));
    }

    private static JSONObject last(String parentId) {
        // Relies on the store returning the thread's letters in insertion order, so the last one
        // is the newest. With no letters for the thread, getJSONObject(-1) throws an index error.
        JSONArray letters = server.store.where("letters", l -> parentId.equals(l.getString("parentId")));
        return letters.getJSONObject(letters.size() - 1);
    }
}
