/*
 * Shows a paged list of farm work log records, filtered by a farm and a plant chosen in a land
 * switcher placed above the list. On load it builds the switcher and asks ChoiceFarmLandService
 * for the farms and their plants. The service answers through doFarmLand, which defaults to the
 * first farm and its first plant and then refreshes. Later picks in the switcher arrive through
 * getValue and refresh again. farmId and plantId are the shared filter that getData sends and that
 * searchClick passes on to the search screen.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.FarmAllWorkRecordAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.FarmLand;
import com.solviza.gardencrop.bean.Plant;
import com.solviza.gardencrop.bean.WorkLog;
import com.solviza.gardencrop.interfac.DoFarmLandListener;
import com.solviza.gardencrop.interfac.SelectFarmLandListener;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.ChoiceFarmLandService;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.ChangeLandView;
import com.solviza.gardencrop.widget.PopTwoListView.KeyValueBean;

import java.util.List;

import org.androidannotations.annotations.EFragment;

@EFragment
public class AllFarmWorkRecordsFragment extends BaseRefreshListViewFragment<WorkLog> implements DoFarmLandListener, SelectFarmLandListener {

    private ChangeLandView changeLandView;

    private ChoiceFarmLandService choiceFarmLandService;
    private FarmLand selectFarmLand;
    private Plant selectPlant;
    private WorkLog selectBean;
    private List<Plant> plants;
    private String farmId;
    private String plantId;

    @Override
    protected void onLoaded() {
        super.onLoaded();
        showDivide(false);

        changeLandView = new ChangeLandView(getContext());
        changeLandView.setSelectFarmLandListener(this);

        choiceFarmLandService = new ChoiceFarmLandService(getContext(), this);
        // The farm list comes back asynchronously through doFarmLand, which starts the first real
        // load; until then farmId and plantId are null.
        choiceFarmLandService.getPlantsByFarm();

        addTopView(changeLandView);
    }

    @Override
    protected void getData() {
        // Requests the current page filtered by farmId and plantId, with the third argument passed
        // empty. The records are read from the list field of the response JSON and handed to
        // parseCommonData.
        OkGoRequest.get().getPlantSchemeExecs(farmId, plantId, "", page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                List<WorkLog> visitRecordBeans = JSON.parseArray(jsonObject.getString("list"), WorkLog.class);
                parseCommonData(visitRecordBeans);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Stops the refresh indicator once the request ends, whether it succeeded or
                // failed.
                RefreshComplete();
            }
        });
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new FarmAllWorkRecordAdapter(getContext(), commonBeans);
    }

    @Override
    public void doFarmLand(List<FarmLand> farmLands) {
        // The switcher gets every farm, but the filter defaults to the first farm and its first
        // plant. If that farm has no plants, the method returns before refreshing, so no list is
        // loaded and plantId keeps its previous value.
        changeLandView.setData(farmLands);
        selectFarmLand = farmLands.get(0);
        if (selectFarmLand != null) {
            farmId = selectFarmLand.getId();
            plants = selectFarmLand.getPlants();
            if (plants == null || plants.isEmpty()) return;
            selectPlant = plants.get(0);
            if (selectPlant != null) {
                plantId = selectPlant.getId();
            }
        }
        super.refresh();
    }

    @Override
    public void getValue(KeyValueBean parent, KeyValueBean child) {
        // The switcher reports the chosen farm as the parent key and the chosen plant as the child
        // key.
        farmId = parent.getKey();
        plantId = child.getKey();
        super.refresh();
    }

    public void searchClick() {
        IntentManager.goSearchFarmWorkView(farmId, plantId, getContext());
    }
}
