/*
 * Lists work log records matching a SearchWorkParam taken from the host intent. onLoaded copies
 * the stored filters into fields, shows the search text in a SearchCriteriaView at the top, and
 * starts the first request. getData repeats the same request with the current page. Each
 * response's "list" array is parsed into WorkLog items and handed to parseCommonData, and the
 * refresh state is ended in onAfter. Clearing the criteria posts CloseSearchWorkEvent and finishes
 * this activity as well.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.FarmAllWorkRecordAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.SearchWorkParam;
import com.solviza.gardencrop.bean.WorkLog;
import com.solviza.gardencrop.event.CloseSearchWorkEvent;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.SearchCriteriaView;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class SearchWorkResultFragment extends BaseRefreshListViewFragment<WorkLog> implements SearchCriteriaView.ClearListener {
    /**
     * All of these stay null until onLoaded, and keyword stays null for type 1 searches, so only
     * the filters are sent.
     */
    private String farmId, plantId, completeState, keyword, startTime, endTime, activityFirstId;
    private SearchCriteriaView searchCriteriaView;
    private SearchWorkParam searchWorkParam;


    @Override
    protected void onLoaded() {
        super.onLoaded();
        if (getIntent() != null) {
            farmId = getIntent().getStringExtra("farmId");
            plantId = getIntent().getStringExtra("plantId");
            searchWorkParam = (SearchWorkParam) getIntent().getSerializableExtra("searchWorkParam");
            startTime = searchWorkParam.getStartTime();
            endTime = searchWorkParam.getEndTime();
            activityFirstId = searchWorkParam.getActivityFirstId();
            completeState = searchWorkParam.getCompleteState();
            // For type 0 the typed text becomes the keyword; for type 1 the text is the joined
            // filter labels and is only displayed.
            if (searchWorkParam.getType() == 0) {
                keyword = searchWorkParam.getSearchTxt();
            }
            searchCriteriaView = new SearchCriteriaView(getContext(), this);
            addTopView(searchCriteriaView);
            searchCriteriaView.setSearchText(searchWorkParam.getSearchTxt());
            getPlantSchemeExecs();
        }
    }

    @Override
    protected void getData() {
        getPlantSchemeExecs();
    }

    @Override
    protected BaseAdapter createAdapter() {
        // The adapter shares commonBeans with the base class, which parseCommonData fills.
        return new FarmAllWorkRecordAdapter(getContext(), commonBeans);
    }

    private void getPlantSchemeExecs() {
        // Passes the base class's page field, so one request serves both the first load and later
        // pages.
        OkGoRequest.get().getPlantSchemeExecsByCondition(farmId, plantId, completeState, page, keyword, startTime, endTime, activityFirstId, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                List<WorkLog> workLogs = JSON.parseArray(jsonObject.getString("list"), WorkLog.class);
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
        // The event makes the search screen finish its activity, and this call closes the result
        // screen too.
        EventBus.getDefault().post(new CloseSearchWorkEvent());
        getActivity().finish();
    }
}
