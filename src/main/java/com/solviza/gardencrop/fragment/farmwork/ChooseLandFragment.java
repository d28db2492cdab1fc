/*
 * Lists, page by page, the lands of the farm named by the intent extra farmId, and returns the
 * tapped WorkLand as a ChooseLandEvent before closing. The first query runs from onLoaded only
 * when an intent exists. Refreshes go through getData with the same farmId.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.ChooseLandAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.WorkLand;
import com.solviza.gardencrop.event.ChooseLandEvent;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class ChooseLandFragment extends BaseRefreshListViewFragment<WorkLand> {

    private String farmId;
    @Override
    protected void onLoaded() {
        super.onLoaded();
        // Without an intent farmId stays null and no initial request is sent.
        if(getIntent()!=null) {
            farmId = getIntent().getStringExtra("farmId");
            queryLandMsgOfFarm();
        }
    }

    @Override
    protected void getData() {
        queryLandMsgOfFarm();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ChooseLandAdapter(getContext(),commonBeans);
    }

    private void queryLandMsgOfFarm() {
        // The lands are read from the list field of the response and handed to parseCommonData for
        // the current page.
        OkGoRequest.get().queryLandMsgOfFarm(farmId, page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                List<WorkLand> crops = JSON.parseArray(jsonObject.getString("list"), WorkLand.class);
                parseCommonData(crops);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Stops the refresh indicator whether the request succeeded or failed.
                RefreshComplete();
            }
        });
    }

    @Override
    protected void onItemClickPrlv(AdapterView<?> parent, View view, int position, long id) {
        // Tapping position 1 posts commonBeans[0], because positions run one ahead of the data
        // index.
        EventBus.getDefault().post(new ChooseLandEvent(commonBeans.get(position-1)));
        getActivity().finish();
    }
}
