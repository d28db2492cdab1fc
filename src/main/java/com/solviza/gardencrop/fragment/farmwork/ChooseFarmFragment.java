/*
 * Lists, page by page, the farms of the current user and returns the tapped farm to the caller as
 * a ChooseFarmEvent before closing. It needs no intent input. Both onLoaded and later refreshes go
 * through queryLandMsgOfFarm, which calls getFarmsByUser.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.ChooseFarmAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.event.ChooseFarmEvent;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class ChooseFarmFragment extends BaseRefreshListViewFragment<Farm> {

    @Override
    protected void onLoaded() {
        super.onLoaded();
        queryLandMsgOfFarm();
    }

    @Override
    protected void getData() {
        queryLandMsgOfFarm();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ChooseFarmAdapter(getContext(), commonBeans);
    }

    private void queryLandMsgOfFarm() {
        // Requests the user's farms for the current page of the base list. The farms are read from
        // the list field of the response JSON.
        OkGoRequest.get().getFarmsByUser(page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                List<Farm> farms = JSON.parseArray(jsonObject.getString("list"), Farm.class);
                parseCommonData(farms);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Ends the refresh indicator after the request, whether it succeeded or failed.
                RefreshComplete();
            }
        });
    }

    @Override
    protected void onItemClickPrlv(AdapterView<?> parent, View view, int position, long id) {
        // Positions run one above the commonBeans index, so position 1 sends the first farm;
        // finish closes the picker after the event is posted.
        EventBus.getDefault().post(new ChooseFarmEvent(commonBeans.get(position - 1)));
        getActivity().finish();
    }
}
