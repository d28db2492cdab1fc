/*
 * Shows a paged, searchable list of pesticide or fertilizer categories for the intent's "workId".
 * A search stores the text in name and refreshes. The base class calls getData to load each page,
 * and each response's "list" array is handed to parseCommonData. Tapping a row posts a
 * SelectAgrcCateEvent with that category and closes the screen.
 */
package com.solviza.gardencrop.fragment.farmwork.fertilizer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.ChoiceArgcCateAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.AgriculCate;
import com.solviza.gardencrop.event.SelectAgrcCateEvent;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.SearchView;
import com.solviza.gardencrop.view.SearchView_;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class SelectFertilizerCateFragment extends BaseRefreshListViewFragment<AgriculCate> implements SearchView.OnSearchListener {
    private SearchView searchView;
    /**
     * Null until the first search, and sent as the name filter on every page request.
     */
    private String name;
    private String workId;

    @Override
    protected void onLoaded() {
        super.onLoaded();
        searchView = new SearchView_(getContext());
        searchView.setOnSearchListener(this);
        addTopView(searchView);
        // The first page is only requested when an intent is present.
        if (getIntent() != null) {
            workId=getIntent().getStringExtra("workId");
            queryAgrSeclevels();
        }

    }

    @Override
    protected void getData() {
        queryAgrSeclevels();
    }

    @Override
    protected void onItemClickPrlv(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of commonBeans, so the row at position 1 maps to
        // commonBeans.get(0).
        EventBus.getDefault().post(new SelectAgrcCateEvent(commonBeans.get(position - 1)));
        getActivity().finish();
    }


    @Override
    protected BaseAdapter createAdapter() {
        return new ChoiceArgcCateAdapter(getContext(), commonBeans);
    }

    @Override
    public void onTextChanged(String s) {
    }

    @Override
    public void onSearch(String s) {
        // Storing the text before refresh makes every page loaded afterwards use the same filter.
        name = s;
        super.refresh();
    }

    //分页查询农药/肥料的种类列表
    private void queryAgrSeclevels( ) {
        // page comes from the base class. RefreshComplete runs in onAfter, after the super call,
        // to end the list's refresh state.
        OkGoRequest.get().queryAgrSeclevels(workId, name, page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                // Expects a JSON object whose "list" field holds an array of AgriculCate records.
                JSONObject json = JSON.parseObject(data);
                List<AgriculCate> crops = JSON.parseArray(json.getString("list"), AgriculCate.class);
                parseCommonData(crops);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                RefreshComplete();
            }
        });
    }


}
