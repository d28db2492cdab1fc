/*
 * Shows work logs awaiting audit for a farm and lets the user approve or reject the checked ones
 * in bulk. A farm picker and a check-all bar sit above the list. A pick sets farmId and reloads,
 * check-all flips every loaded row, and lookClick opens a popup whose answer comes back through
 * LookThroughClick. That callback collects the ids of the checked rows and sends them,
 * comma-joined with the reason and type, in a single audit request, then reloads on success. A
 * RefreshWorkLogEvent from the bus also reloads while the view exists.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.LookThroughWorkAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.bean.WorkLog;
import com.solviza.gardencrop.event.RefreshWorkLogEvent;
import com.solviza.gardencrop.interfac.ChooseFarmListener;
import com.solviza.gardencrop.interfac.LookThroughListener;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.LookThroughWorkPop;
import com.solviza.gardencrop.view.farmwork.CheckAllView;
import com.solviza.gardencrop.view.farmwork.ChoiceFarmView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class LookThroughWorkFragment extends BaseRefreshListViewFragment<WorkLog> implements ChooseFarmListener, LookThroughListener, CheckAllView.CheckAllListener {

    private String farmId;

    private LookThroughWorkPop lookThroughWorkPop;
    private ChoiceFarmView choiceFarmView;
    private String farmName;
    /**
     * Reused buffer of selected ids, cleared at the start of each LookThroughClick.
     */
    private List<String> ids;
    private CheckAllView checkAllView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public LookThroughWorkFragment() {
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        if (getIntent() != null) {
            farmId = getIntent().getStringExtra("farmId");
            farmName = getIntent().getStringExtra("farmName");
        }
        workLogEmptyView.setContent(getString(R.string.empty_look_through));
        ids = new ArrayList<>();
        choiceFarmView = new ChoiceFarmView(getContext());
        choiceFarmView.setChooseFarmListener(this);
        checkAllView = new CheckAllView(getContext(), this);
        addTopView(choiceFarmView);
        addTopView(checkAllView);
        showDivide(false);
        // When the picker reports a farm, chooseFarm sets the filter and reloads.
        choiceFarmView.getFarmsByUser();
    }

    @Override
    protected void getData() {
        OkGoRequest.get().getToAudits(farmId, page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                List<WorkLog> workLogs = JSON.parseArray(JSON.parseObject(data).getString("list"), WorkLog.class);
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
    protected BaseAdapter createAdapter() {
        return new LookThroughWorkAdapter(getContext(), commonBeans);
    }

    public void lookClick() {
        // Checks only that rows are loaded, not that any are checked; that check happens in
        // LookThroughClick after the popup answers.
        if (commonBeans == null || commonBeans.isEmpty()) {
            toast("暂无选择");
            return;
        }
        // Created once and reused on later clicks.
        if (lookThroughWorkPop == null) {
            lookThroughWorkPop = new LookThroughWorkPop(getContext(), this);
        }
        lookThroughWorkPop.showPopupWindow();
    }


    @Override
    public void chooseFarm(Farm farm) {
        // On the first pick after opening with a farm name from the intent, the intent's farmId is
        // kept and only the label is set. Example: opened with name A and id 7, the picker reports
        // farm 9, and the list stays on 7; the next pick of 9 sets farmId to "9" because farmName
        // was cleared.
        if (Strings.isNullOrEmpty(farmName)) {
            // Concatenating with "" yields a String whatever type getId returns.
            farmId = farm.getId() + "";
        } else {
            choiceFarmView.setFarmName(farmName);
        }
        farmName = "";//筛选一次之后,将farmName置空
        super.refresh();
    }

    @Override
    public void LookThroughClick(String reason, String type) {
        ids.clear();
        for (WorkLog workLog : commonBeans) {
            if (workLog.isCheck()) {
                ids.add(workLog.getId());
            }
        }
        if (ids.isEmpty()) {
            toast("暂无选择");
        } else {
            auditScheme(reason, type);
        }
    }

    private void auditScheme(String reason, String type) {
        // Example: checked ids a and b are sent as "a,b" in one request.
        OkGoRequest.get().auditScheme(Joiner.on(",").join(ids), reason, type, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                // A type of "0" is reported as passed and any other value as not passed.
                toast("0".equals(type) ? "审核通过" : "审核不通过");
                // Reloads only after a successful audit; on failure the rows and their checks are
                // left as they were.
                refresh();
            }
        });
    }

    @Subscribe
    public void RefreshWorkLogEvent(RefreshWorkLogEvent event) {
        super.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void checkAll(boolean isChecked) {
        // Sets the flag only on rows already loaded, and rows on pages not yet fetched are
        // unaffected. refreshData then redraws the list so the boxes match.
        for (WorkLog workLog : commonBeans) {
            workLog.setCheck(isChecked);
        }
        refreshData();
    }
}
