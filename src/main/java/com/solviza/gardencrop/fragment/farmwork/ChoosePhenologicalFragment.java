/*
 * Lists, page by page, the phenological stages of the land given by the intent extra landId. It
 * returns the tapped stage's id and phenophase as a ChoicePhenologicalEvent, then closes. Loading
 * starts in onLoaded only when an intent is present, and later refreshes reuse landId through
 * getData.
 */
package com.solviza.gardencrop.fragment.farmwork;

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
public class ChoosePhenologicalFragment extends BaseRefreshListViewFragment<Phenological> {


    private String landId;
    private Phenological selectPhenolo;

    @Override
    protected void onLoaded() {
        super.onLoaded();
        if (getIntent() != null) {
            // landId scopes every query; without an intent it stays null and nothing loads here.
            landId = getIntent().getStringExtra("landId");
            getPhenophaseByLand();
        }
    }

    @Override
    protected void getData() {
        getPhenophaseByLand();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ChoicePhenologicalAdapter(getContext(),commonBeans);
    }

    private void getPhenophaseByLand() {
        // The stages are read from the list field of the response JSON and passed to
        // parseCommonData.
        OkGoRequest.get().getPhenophaseByLand(landId,page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                List<Phenological> crops = JSON.parseArray(jsonObject.getString("list"), Phenological.class);
                parseCommonData(crops);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Ends the refresh indicator after success or failure.
                RefreshComplete();
            }
        });
    }

    @Override
    protected void onItemClickPrlv(AdapterView<?> parent, View view, int position, long id) {
        // Position is one above the commonBeans index, so position 1 picks the first stage. A null
        // entry leaves the screen open and sends nothing.
        selectPhenolo = commonBeans.get(position-1);
        if(selectPhenolo!=null){
            // Only the id and the phenophase value are sent, not the whole Phenological object.
            EventBus.getDefault().post(new ChoicePhenologicalEvent(selectPhenolo.getId(),selectPhenolo.getPhenophase()));
            getActivity().finish();
        }
    }
}
