/*
 * Shows a paged, pull-to-refresh list of private-letter conversations with a name search box above
 * it. getData issues the request with the current name filter and page, parses the "list" array of
 * the JSON response into PrivateLetter items, and passes them to the base class. A search or an
 * EventBus JpushEvent sets state and calls refresh to reload. Tapping a row opens the letter
 * screen for that conversation's parent id.
 */
package com.solviza.gardencrop.fragment.people;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.view.ClearEditText;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.PrivateLetterAdatper;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.PrivateLetter;
import com.solviza.gardencrop.event.JpushEvent;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.SearchView;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class PrivateLetterFragment extends BaseRefreshListViewFragment<PrivateLetter>
        implements SearchView.OnSearchListener {

    private SearchView searchView;
    //名字过滤
    private String userName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subscribes to EventBus as the view is built; the matching unregister is in
        // onDestroyView, so JpushEvent handling is tied to the view's lifetime.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private ClearEditText editText;

    @Override
    protected void onLoaded() {
        // The search box is added as a top view before the first load, so it sits above the list
        // rows.
        super.onLoaded();

        searchView = new SearchView(getContext());
        searchView.setHint("请输入联系人姓名");
        searchView.setOnSearchListener(this);
        addTopView(searchView);
        showDivide(true);
        getData();
    }

    @Override
    protected void getData() {
        getPrivateLetter();

    }

    @Override
    protected BaseAdapter createAdapter() {
        return new PrivateLetterAdatper(getContext(), commonBeans);
    }


    private void getPrivateLetter() {

        // userName is null until the first search, and page comes from the base class; both go
        // into every request.
        OkGoRequest.get().getPrivateLetter(userName, page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                // The response body is an object whose "list" field holds the array of
                // conversations.
                String list = jsonObject.getString("list");
                final List<PrivateLetter> workLogs = JSON.parseArray(list, PrivateLetter.class);
                // Hands the parsed page to the base class, which fills commonBeans for the
                // adapter.
                parseCommonData(workLogs);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // onAfter runs on both success and failure, so the refresh indicator is stopped
                // either way.
                RefreshComplete();
            }
        });

    }

    @Override
    public void onTextChanged(String text) {

    }

    @Override
    public void onSearch(String text) {

        // Stores the filter before refreshing so the reload is requested with the new name.
        userName = text;
        super.refresh();
    }

    @Override
    protected void onItemClickPrlv(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is one higher than the item's index, so it is shifted back before
        // indexing: position 1 reads commonBeans.get(0).
        IntentManager.goSendLetterView("" + commonBeans.get(position - 1).getParentId(), "", getContext());
    }


    @Subscribe
    public void JpushEvent(JpushEvent event) {
        // A JpushEvent reloads the list with the current filter.
        super.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
