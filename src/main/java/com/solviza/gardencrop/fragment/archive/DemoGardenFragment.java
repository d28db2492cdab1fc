/*
 * Lists demo farms in pages, with keyword search, using the same refreshable list base and adapter
 * as the client farm list. After the base loads, the search bar and full-screen loading view are
 * shown, search callbacks are wired, and the first request goes out. A submitted search resets to
 * page 1 and fetches with the stored keyword. Each response is parsed as a FarmList array and
 * passed to parseCommonData.
 */
package com.solviza.gardencrop.fragment.archive;

import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.solviza.base.network.okgo.callback.CommonCallback;
import com.solviza.gardencrop.adapter.DemoGardenAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.FarmList;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.SearchView;

import java.util.List;

/**
 * 示范农场
 */
public class DemoGardenFragment extends BaseRefreshListViewFragment<FarmList> {

    @Override
    protected void onLoaded() {
        super.onLoaded();
        showSearchView(true);
        showLoadingFull(true);
        searchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onTextChanged(String s) {
                // Each text change only updates the keyword used by the next request.
                keyword = s;
            }

            @Override
            public void onSearch(String s) {
                // Resetting the page makes a submitted search load the first page of matches.
                page = 1;
                getDemoGardenData();
            }
        });

        getData();
    }

    @Override
    protected void getData() {
        getDemoGardenData();
    }

    private void getDemoGardenData() {
        OkGoRequest.get().getDemoGardenList(keyword,page, new CommonCallback() {
            @Override
            public void onSucess(String data) {
                List<FarmList> beans = JSON.parseArray(data,FarmList.class);
                parseCommonData(beans);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // The refresh is completed in onAfter so the indicator stops after each request
                // finishes.
                RefreshComplete();
            }
        });
    }



    @Override
    protected BaseAdapter createAdapter() {
        DemoGardenAdapter demoGardenAdapter = new DemoGardenAdapter(getContext(),commonBeans);
        // true makes the shared adapter render rows as demo gardens.
        demoGardenAdapter.setDemoGarden(true);
        return demoGardenAdapter;
    }
}
