/*
 * Lists the grow logs matching one SearchGrowParam taken from the intent. It pages through the
 * same grow log request as the main list, but with the crop type ids, part ids and keyword filled
 * in. onLoaded copies the filters out of the param, shows its search text in a criteria bar above
 * the list, and loads the first page. Clearing the criteria closes both this screen and the search
 * screen.
 */
package com.solviza.gardencrop.fragment.grow;

import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.GrowLogAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.GrowLog;
import com.solviza.gardencrop.bean.SearchGrowParam;
import com.solviza.gardencrop.event.CloseSearchGrowLogEvent;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.SearchCriteriaView;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class SearchGrowResultFragment extends BaseRefreshListViewFragment<GrowLog> implements SearchCriteriaView
        .ClearListener {

    private String typeIdStr;

    private String partIdStr;

    private String keyword;

    private SearchCriteriaView searchCriteriaView;

    private SearchGrowParam searchGrowParam;

    private String farmId;

    private String landId;

    @Override
    protected void onLoaded() {
        super.onLoaded();
        if (getIntent() != null) {
            searchGrowParam = (SearchGrowParam) getIntent().getSerializableExtra("searchGrowParam");
            farmId = getIntent().getStringExtra("farmId");
            landId = getIntent().getStringExtra("landId");
            // Only type 0 carries a keyword. For type 1 the search text is the " + "-joined tag
            // names, so it is shown but not sent, and filtering relies on the id strings.
            if (searchGrowParam.getType() == 0) {
                keyword = searchGrowParam.getSearchTxt();
            }
            searchCriteriaView = new SearchCriteriaView(getContext(), this);
            addTopView(searchCriteriaView);
            typeIdStr = searchGrowParam.getCropTypeIds();
            partIdStr = searchGrowParam.getPartIds();
            searchCriteriaView.setSearchText(searchGrowParam.getSearchTxt());
            // The first page is requested here once the filters are copied in.
            getData();
        }
    }

    @Override
    protected void getData() {
        getListGrowLog();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new GrowLogAdapter(getContext(), commonBeans);
    }

    private void getListGrowLog() {
        // For a type 1 search keyword stays null, and either id string is null when no tag of that
        // kind was checked.
        OkGoRequest.get().getListGrowLog(farmId, landId, typeIdStr, partIdStr, keyword, page, new
                DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                List<GrowLog> workLogs = JSON.parseArray(jsonObject.getString("list"), GrowLog.class);
                parseCommonData(workLogs);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                RefreshComplete();
            }
        });
    }

    @Override
    public void clearClick() {
        // The event is posted before finishing so the search screen underneath finishes too,
        // leaving both screens together.
        EventBus.getDefault().post(new CloseSearchGrowLogEvent());
        getActivity().finish();
    }
}
