/*
 * Runs a chat-style letter thread between two parties, identified by parentId and reciverId from
 * the host intent. Pulling to refresh fetches the next page of letters and appends it to one
 * shared list bound to ChatAdapter. A SendLetterEvent posts a new letter. A successful send, like
 * a JpushEvent, clears the list and reloads from page 1. EventBus registration is bounded by
 * onCreateView and onDestroyView.
 */
package com.solviza.gardencrop.fragment.people;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ChatAdapter;
import com.solviza.gardencrop.bean.Letter;
import com.solviza.gardencrop.event.JpushEvent;
import com.solviza.gardencrop.event.SendLetterEvent;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.util.EmotionInputDetector;
import com.solviza.gardencrop.util.RecyclerViewHelper;
import com.solviza.gardencrop.widget.PaperButton;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class SendLetterFragment extends BaseFragment implements ChatAdapter.onItemClickListener {

    /**
     * Static, so it is shared by every instance; onLoaded overwrites it with the current user's
     * identity id, and sendLetter sends it as a string.
     */
    public static int userIdentityId = 1;
    @ViewById(R.id.refreshLayout)
    SmoothRefreshLayout smoothRefreshLayout;
    @ViewById(R.id.rv)
    RecyclerView rv;
    @ViewById(R.id.edit_text)
    EditText editText;
    @ViewById(R.id.emotion_add)
    ImageView emotionAdd;
    @ViewById(R.id.emotion_send)
    PaperButton emotionSend;

    /**
     * Next page to request; it only advances after a page that returned letters.
     */
    private int page = 1;
    private ChatAdapter chatAdapter;
    private List<Letter> letterList;
    /**
     * parentId can be replaced by the value returned from a successful send, so later fetches use
     * the thread id reported by the server.
     */
    private String parentId, reciverId;
    private EmotionInputDetector mDetector;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_send_letter;
    }

    @Override
    protected void onLoaded() {
        // All setup below, including letterList and the adapter, happens only when the host
        // supplies an intent.
        if (getIntent() != null) {

            parentId = getIntent().getStringExtra("parentId");
            reciverId = getIntent().getStringExtra("reciverId");
            userIdentityId = UserManager.get().getUserIdentityId(getContext());
            letterList = new ArrayList<>();

            smoothRefreshLayout.setHeaderView(new ClassicHeader<>(getContext()));
            smoothRefreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
                @Override
                public void onRefreshBegin(boolean isRefresh) {
                    // Each pull fetches the page after the last one loaded and appends it, rather
                    // than replacing what is shown.
                    getLetters();
                }
            });
            rv.setNestedScrollingEnabled(false);

            chatAdapter = new ChatAdapter(letterList, this);
            RecyclerViewHelper.initRecyclerViewV(getContext(), rv, false, true, chatAdapter);
            rv.setAdapter(chatAdapter);
            // Starts the first load by triggering the refresh listener, so page 1 is fetched
            // without user action.
            smoothRefreshLayout.autoRefresh();

            // The emotion input helper is wired to the add button, send button and text field.
            mDetector = EmotionInputDetector.with(getActivity(), getChildFragmentManager())
                    .bindToAddButton(emotionAdd)
                    .bindToSendButton(emotionSend)
                    .bindToEditText(editText)
                    .build();
        }

    }


    private void getLetters() {
        OkGoRequest.get().getLetters(parentId, reciverId, page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                String list = jsonObject.getString("list");
                final List<Letter> letters = JSON.parseArray(list, Letter.class);
                // An empty or missing list leaves page unchanged, so the next pull requests the
                // same page again; for example, after pages 1 and 2 have loaded, page stays 3
                // until page 3 returns letters.
                if (letters != null && !letters.isEmpty()) {
                    page++;
                    letterList.addAll(letters);
                    chatAdapter.setNewData(letterList);
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                // Called whether the request succeeded or failed, so the indicator always stops.
                super.onAfter(s, e);
                smoothRefreshLayout.refreshComplete();
            }
        });
    }

    /**
     * The result of a send is seen only through the reload in refresh, not by appending the sent
     * letter locally.
     */
    private void sendLetter(String content, String contentType) {
        OkGoRequest.get().sendLetter("" + userIdentityId,
                parentId, reciverId, content, contentType,
                new DialogCallback(getContext()) {
                    @Override
                    public void onSucess(String data) {
                        JSONObject jsonObject = JSON.parseObject(data);
                        // Keeps the thread id from the response, so a conversation started without
                        // a parentId reuses the id the server returned.
                        parentId = jsonObject.getString("parentId");
                        toast("发送成功");
                        refresh();
                    }
                });
    }

    @Subscribe
    public void SendLetterEvent(SendLetterEvent event) {
        // Sends the content and content type carried by the event.
        sendLetter(event.getContent(), event.getContentType());
    }

    @Subscribe
    public void JpushEvent(JpushEvent event) {
        refresh();
    }

    private void refresh() {
        // Resets to page 1 and empties the shared list; the adapter is given the list again only
        // when the reload returns letters.
        letterList.clear();
        page = 1;
        getLetters();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * contentType 1 opens the image viewer with "0" and contentType 2 with "1"; any other type is
     * ignored.
     */
    @Override
    public void onImageClick(Letter item) {
        //图片
        if (item.getContentType() == 1) {
            IntentManager.goShowImage(getContext(), item.getContent(), "0");
        }

        if (item.getContentType() == 2) {
            IntentManager.goShowImage(getContext(), item.getContent(), "1");
        }
    }
}
