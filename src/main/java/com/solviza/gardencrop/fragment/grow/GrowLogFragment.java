/*
 * Shows a paged, pull-to-refresh list of grow log entries for one farm and one plot. On load it
 * reads an optional farm id and name from the launching intent, puts a plot switcher above the
 * list, and asks ChoiceFarmLandService for farm lands. The doFarmLand callback takes the first
 * farm land and its first plant as the current farm and plot, then refreshes. Choosing another
 * pair in the switcher calls getValue, which swaps the ids and refreshes again. getData sends
 * farmId, landId and the base class's page to the server, and a RefreshGrowLogEvent on the
 * EventBus also triggers a refresh.
 */
package com.solviza.gardencrop.fragment.grow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Strings;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.GrowLogAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.FarmLand;
import com.solviza.gardencrop.bean.GrowLog;
import com.solviza.gardencrop.bean.Plant;
import com.solviza.gardencrop.event.RefreshGrowLogEvent;
import com.solviza.gardencrop.interfac.DoFarmLandListener;
import com.solviza.gardencrop.interfac.SelectFarmLandListener;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.ChoiceFarmLandService;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.ChangeLandView;
import com.solviza.gardencrop.widget.PopTwoListView.KeyValueBean;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:种植历程
 */
@EFragment
public class GrowLogFragment extends BaseRefreshListViewFragment<GrowLog> implements DoFarmLandListener,
        SelectFarmLandListener {

    /**
     * Plot id sent with every list request; it stays null until doFarmLand finds a plant or the
     * switcher supplies a child key.
     */
    private String landId;
    private String farmId;
    private String farmName;
    private ChangeLandView changeLandView;
    private ChoiceFarmLandService choiceFarmLandService;

    /**
     * Plants of the farm land picked in doFarmLand, whose first entry becomes the default plot.
     */
    private List<Plant> plants;
    private Plant selectPlant;
    private String cropCode;
    private FarmLand selectFarmLand;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView means refreshData only receives
        // events while the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // Both extras are optional; with no farmId the service is asked for every farm land
        // instead of those of one farm.
        if (getIntent() != null) {
            farmName = getIntent().getStringExtra("farmName");
            farmId = getIntent().getStringExtra("farmId");
        }
        workLogEmptyView.setContent(getString(R.string.empty_grow_log));
        showDivide(false);
        changeLandView = new ChangeLandView(getContext());
        changeLandView.setSelectFarmLandListener(this);
        choiceFarmLandService = new ChoiceFarmLandService(getContext(), this);
        addTopView(changeLandView);
        if (Strings.isNullOrEmpty(farmId)) {
            choiceFarmLandService.getFarmLands();
        } else {
            choiceFarmLandService.getFarmLands(farmId);
        }
    }

    @Override
    protected void getData() {
        // The three empty strings leave the crop type, part and keyword filters unset, so all logs
        // of the farm and plot for this page are requested; the search result screen fills those
        // same slots.
        OkGoRequest.get().getListGrowLog(farmId, landId, "", "", "", page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                // The entries sit under the response's "list" key and are handed to the base
                // class's parseCommonData.
                List<GrowLog> workLogs = JSON.parseArray(jsonObject.getString("list"), GrowLog.class);
                parseCommonData(workLogs);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Ending the refresh in onAfter rather than onSucess stops the indicator once the
                // request finishes, whether or not it succeeded.
                RefreshComplete();
            }
        });
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new GrowLogAdapter(getContext(), commonBeans);
    }

    @Override
    public void getValue(KeyValueBean parent, KeyValueBean child) {
        // The parent key and value become the farm id and name, and the child key becomes the plot
        // id.
        farmId = parent.getKey();
        landId = child.getKey();
        farmName = parent.getValue();
        super.refresh();
    }

    @Override
    public void doFarmLand(List<FarmLand> farmLands) {
        changeLandView.setData(farmLands);
        // Defaults to the first farm land and its first plant. If that farm has no plants the
        // method returns before refreshing, so landId keeps its earlier value and no list is
        // loaded. Example: lands [A with plants p1, p2; B] set farmId to A's id and landId to p1's
        // id, then refresh.
        selectFarmLand = farmLands.get(0);
        if (selectFarmLand != null) {
            farmId = selectFarmLand.getId();
            plants = selectFarmLand.getPlants();
            farmName = selectFarmLand.getName();
            if (plants == null || plants.isEmpty()) {
                return;
            }
            selectPlant = plants.get(0);
            if (selectPlant != null) {
                landId = selectPlant.getId();
            }
        }
        super.refresh();
    }

    public void goAddGrowLogView() {
        // Only the farm is passed on; the plot chosen here is not.
        IntentManager.goAddGrowLogView(farmId, farmName, getContext());
    }

    @Subscribe
    public void refreshData(RefreshGrowLogEvent event) {
        super.refresh();
    }

    public void searchClick() {
        // Search needs both ids because the search screen scopes its results to one farm and one
        // plot.
        if (TextUtils.isEmpty(farmId) || TextUtils.isEmpty(landId)) {
            toast("请选择农场，地块");
            return;
        }
        IntentManager.goSearchGrowView(farmId, landId, getContext());
    }
}
