package com.solviza.gardencrop.fragment.my;

import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.solviza.base.network.okgo.callback.CommonCallback;
import com.solviza.gardencrop.adapter.FarmerCheckListAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.Farmer;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

/**
 * List of farmers for the current user's service center, paged through the base refresh list.
 */
public class FarmerCheckListFragment extends BaseRefreshListViewFragment<Farmer> {

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // the first load waits for the list, which is found here (a reply before it had no list to fill)
        refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (prlv == null) return;
        // Reloads with a full-screen loading view every time the fragment starts again, so
        // returning to it always shows fresh data.
        showLoadingFull(true);
        refresh();

    }

    @Override
    protected void getData() {
        // The list is filtered by the service center id stored for the logged-in user.
        String id = UserManager.get().getServiceCentraId(getContext());
        OkGoRequest.get().getFarmerCheckList(id, page, new CommonCallback(getContext()) {

            @Override
            public void onSucess(String data) {
                List<Farmer> farmers = JSON.parseArray(data, Farmer.class);
                parseCommonData(farmers);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                refreshComplete();
            }
        });

    }

    @Override
    protected BaseAdapter createAdapter() {
        return new FarmerCheckListAdapter(getContext(), commonBeans);
    }


}
