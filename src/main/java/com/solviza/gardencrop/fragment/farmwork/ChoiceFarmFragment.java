/*
 * Lists, page by page, the lands of one farm that carry one crop type, and returns the tapped
 * entry to the caller. farmId and cropsTypeId come from the launching intent. The choice goes out
 * as a LandCropEvent on the EventBus, and then the hosting activity finishes.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
public class ChoiceFarmFragment extends BaseRefreshListViewFragment<LandCrop> {

    private String cropsTypeId;
    private LandCrop selectLandCrop;
    private String farmId;

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // Without an intent both ids stay null and no request is sent here.
        if (getIntent() != null) {
            farmId = getIntent().getStringExtra("farmId");
            cropsTypeId = getIntent().getStringExtra("cropsTypeId");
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
        // The lands are read from the list field of the response JSON and passed to
        // parseCommonData for the current page.
        OkGoRequest.get().queryLandByFarmAndCrop(farmId, cropsTypeId, page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                List<LandCrop> crops = JSON.parseArray(jsonObject.getString("list"), LandCrop.class);
                parseCommonData(crops);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                RefreshComplete();
            }
        });
    }

    @Override
    protected void onItemClickPrlv(AdapterView<?> parent, View view, int position, long id) {
        // The list reports positions one higher than the index in commonBeans, so tapping the
        // first land (position 1) reads commonBeans[0].
        selectLandCrop = commonBeans.get(position - 1);
        if (selectLandCrop != null) {
            // The selection reaches the caller only through this event; finish then closes the
            // picker.
            EventBus.getDefault().post(new LandCropEvent(selectLandCrop));
            getActivity().finish();
        }
    }
}
