/*
 * Lists the plots of a farm that hold one crop type, a page at a time, and returns the tapped
 * plot. onLoaded reads the farm id and crop type id from the intent and requests the current page,
 * and getData sends the same request. A tap posts the selected LandCrop in a LandCropEvent and
 * closes the activity.
 */
package com.solviza.gardencrop.fragment.grow;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.ChoiceLandAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.LandCrop;
import com.solviza.gardencrop.event.LandCropEvent;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class ChoiceLandFragment extends BaseRefreshListViewFragment<LandCrop> {


    private String farmId;
    private String cropsTypeId;
    private LandCrop selectLandCrop;

    @Override
    protected void onLoaded() {
        super.onLoaded();

        if (getIntent() != null) {
            farmId = getIntent().getStringExtra("farmId");
            cropsTypeId = getIntent().getStringExtra("cropsTypeId");
            // The request is sent only when an intent exists; without one, both ids stay null.
            queryLandByFarmAndCrop();
        }
    }

    @Override
    protected void getData() {
        queryLandByFarmAndCrop();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ChoiceLandAdapter(getContext(), commonBeans);
    }

    private void queryLandByFarmAndCrop() {
        OkGoRequest.get().queryLandByFarmAndCrop(farmId, cropsTypeId, page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                // Expects a JSON object whose list field holds the plots.
                List<LandCrop> tempLandCrops = JSON.parseArray(JSON.parseObject(data).getString("list"), LandCrop.class);
                parseCommonData(tempLandCrops);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Ends the refresh indicator after the parent callback's handling.
                RefreshComplete();
            }
        });
    }

    @Override
    protected void onItemClickPrlv(AdapterView<?> adapterView, View view, int position, long l) {
        // List positions run one ahead of commonBeans: position 1 reads index 0.
        selectLandCrop = commonBeans.get(position - 1);
        if (selectLandCrop != null) {
            // Posts the whole LandCrop object rather than chosen fields.
            EventBus.getDefault().post(new LandCropEvent(selectLandCrop));
            getActivity().finish();
        }
    }


}
