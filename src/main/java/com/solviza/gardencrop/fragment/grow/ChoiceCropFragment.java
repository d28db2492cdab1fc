/*
 * Lists a farm's crops one page at a time and returns the tapped crop to the caller. onLoaded
 * reads the farm id from the intent and requests the current page, and getData repeats the same
 * request. Each response is parsed into the shared commonBeans through parseCommonData. A tap
 * posts a ChoiceCropEvent and closes the activity.
 */
package com.solviza.gardencrop.fragment.grow;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.ChoiceCropAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.Crop;
import com.solviza.gardencrop.event.ChoiceCropEvent;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class ChoiceCropFragment extends BaseRefreshListViewFragment<Crop> {


    private String farmId;
    private Crop selectCrop;

    @Override
    protected void onLoaded() {
        super.onLoaded();
        if (getIntent() != null) {
            farmId = getIntent().getStringExtra("farmId");
            // The request is sent only when an intent exists; otherwise farmId stays null.
            queryCropsByFarmIdToPage();
        }
    }

    @Override
    protected void getData() {
        queryCropsByFarmIdToPage();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ChoiceCropAdapter(getContext(), commonBeans);
    }

    private void queryCropsByFarmIdToPage() {
        OkGoRequest.get().queryCropsByFarmIdToPage(farmId, page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                // Expects a JSON object whose list field holds the crops; parseCommonData passes
                // them to the base list.
                List<Crop> tempCrops = JSON.parseArray(JSON.parseObject(data).getString("list"), Crop.class);
                parseCommonData(tempCrops);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Ends the refresh indicator once the request finishes, after the parent
                // callback's own handling.
                RefreshComplete();
            }
        });
    }

    @Override
    protected void onItemClickPrlv(AdapterView<?> adapterView, View view, int position, long l) {
        // List positions run one ahead of commonBeans: position 1 reads index 0.
        selectCrop = commonBeans.get(position - 1);
        if (selectCrop != null) {
            EventBus.getDefault().post(new ChoiceCropEvent(selectCrop.getCropsTypeId(), selectCrop.getCropName()));
            getActivity().finish();
        }
    }

}
