/*
 * Shows the online map tab as a paged, searchable list on the shared refresh-list base. Typing
 * only stores the keyword, and a search resets to the first page before fetching. Each fetch sends
 * the keyword and page, passes the parsed list to parseCommonData and ends the refresh in onAfter.
 * The adapter displays the commonBeans list kept by the base class.
 */
package com.solviza.gardencrop.fragment.tab;

import android.view.View;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.solviza.base.network.okgo.callback.CommonCallback;
import com.solviza.base.view.titlebar.SimpleTitleBar;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.MapOnlineAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.MapOnlineBean;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.SearchView;

import java.util.List;

public class MapOnlineFragment extends BaseRefreshListViewFragment<MapOnlineBean> {

    @Override
    protected void onLoaded() {
        super.onLoaded();
        showSearchView(true);
        // Keyword and page are base-class fields, so a later paging call through getData reuses
        // the last typed text.
        searchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onTextChanged(String text) {
                MapOnlineFragment.this.keyword = text;
            }

            @Override
            public void onSearch(String text) {
                // The page is reset to 1 so that results for a new keyword start from the first
                // page instead of continuing the old one.
                MapOnlineFragment.this.page = 1;
                getMapOnlineData();
            }
        });
        addTitle();
        showLoadingFull(true);
        // The initial load uses whatever keyword and page the base class starts with, before
        // anything has been typed.
        getData();
        showDivide(false);
    }

    private void addTitle() {
        View view = addTopView(R.layout.titlebar_main);
        SimpleTitleBar titlebar = view.findViewById(R.id.titlebar);
        titlebar.setTitle(R.string.tab_online);
        showSearchView(true);
    }

    @Override
    protected void getData() {
        getMapOnlineData();
    }

    /**
     * 在线地图
     */
    private void getMapOnlineData() {
        // Both values are read when the request is sent, so the keyword is the latest typed text
        // even if no search was submitted.
        OkGoRequest.get().getMapOnlineList(keyword, page, new CommonCallback() {
            @Override
            public void onSucess(String jsonData) {
                List<MapOnlineBean> mapOnlineBeans = JSON.parseArray(jsonData, MapOnlineBean.class);
                parseCommonData(mapOnlineBeans);
            }

            @Override
            public void onAfter(String jsonData, Exception e) {
                super.onAfter(jsonData, e);
                RefreshComplete();
            }
        });
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new MapOnlineAdapter(getContext(), commonBeans);
    }
}
