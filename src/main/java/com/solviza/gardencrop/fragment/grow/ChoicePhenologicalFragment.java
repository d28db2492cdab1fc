/*
 * Lists the growth stages of one crop and returns the tapped stage. onLoaded reads the crop id
 * from the intent and requests the stages, and getData repeats that request. Results reach the
 * shared commonBeans through parseCommonData, and the refresh indicator ends in onAfter. A tap
 * posts the stage's id and phenophase in a ChoicePhenologicalEvent and closes the activity.
 */
package com.solviza.gardencrop.fragment.grow;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.ChoicePhenologicalAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.Phenological;
import com.solviza.gardencrop.event.ChoicePhenologicalEvent;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class ChoicePhenologicalFragment extends BaseRefreshListViewFragment<Phenological> {


    private String cropId;
    private Phenological selectPhenolo;

    @Override
    protected void onLoaded() {
        super.onLoaded();

        if (getIntent() != null) {
            cropId = getIntent().getStringExtra("cropId");
            // The request is sent only when an intent exists; otherwise cropId stays null.
            getPhenological();
        }
    }

    @Override
    protected void getData() {
        getPhenological();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ChoicePhenologicalAdapter(getContext(), commonBeans);
    }

    private void getPhenological() {
        // Sends only the crop id and no page number.
        OkGoRequest.get().getPhenological(cropId, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                // A response without a list field leaves the list unchanged, and onAfter still
                // ends the refresh.
                if (jsonObject.containsKey("list")) {
                    List<Phenological> tempPhenologicals = JSON.parseArray(jsonObject.getString("list"), Phenological.class);
                    parseCommonData(tempPhenologicals);
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                RefreshComplete();
            }
        });
    }

    @Override
    protected void onItemClickPrlv(AdapterView<?> adapterView, View view, int position, long l) {
        // List positions run one ahead of commonBeans: position 1 reads index 0.
        selectPhenolo = commonBeans.get(position - 1);
        if (selectPhenolo != null) {
            // Posts the stage id and its phenophase text.
            EventBus.getDefault().post(new ChoicePhenologicalEvent(selectPhenolo.getId(), selectPhenolo.getPhenophase()));
            getActivity().finish();
        }
    }

}
