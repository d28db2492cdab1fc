/*
 * Lets the user pick a farm-work type from a list fetched from the server, then hands the choice
 * back to the screen that opened it. onLoaded sets up a vertical RecyclerView with an empty
 * adapter, registers this fragment as the item-click listener and requests the types. The response
 * replaces the adapter's data. A tap posts an AgricultureTypeEvent carrying the tapped item on the
 * default EventBus and then finishes the host activity.
 */
package com.solviza.gardencrop.fragment.people;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ChoiceAgriTypeAdapter;
import com.solviza.gardencrop.bean.AgriculturalType;
import com.solviza.gardencrop.event.AgricultureTypeEvent;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.util.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * 选择农事类型
 */
@EFragment
public class AgriculturalTypeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener{


    @ViewById(R.id.rv)
    RecyclerView rv;

    private List<AgriculturalType> agriculturalTypes;
    private ChoiceAgriTypeAdapter choiceRankAdapter;

    @Override
    public int getViewId() {
        return R.layout.fragment_agricultural_type;
    }


    @Override
    protected void onLoaded() {
        // Starting with an empty list lets the RecyclerView render before the request returns.
        choiceRankAdapter = new ChoiceAgriTypeAdapter(new ArrayList<AgriculturalType>());
        RecyclerViewHelper.initRecyclerViewV(getContext(),rv, false, choiceRankAdapter);
        rv.setAdapter(choiceRankAdapter);
        choiceRankAdapter.setOnItemClickListener(this);
        getAgriculturalType();
    }

    private void getAgriculturalType() {
        OkGoRequest.get().getAgriculturalType(new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                List<AgriculturalType> agriculturalTypes = JSON.parseArray(data, AgriculturalType.class);
                // A null parse result keeps the current list, which is empty on first load.
                if (agriculturalTypes != null) {
                    choiceRankAdapter.setNewData(agriculturalTypes);
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The event is posted before finish, so a subscriber such as FarmReportFragment receives
        // the type while it is still registered.
        EventBus.getDefault().post(new AgricultureTypeEvent(choiceRankAdapter.getItem(position)));
        getActivity().finish();
    }
}
