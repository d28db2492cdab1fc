/*
 * Farmer-facing paged list of serve plans: it reuses the base class's farm setup and fills the
 * list one page at a time from the farmer plan request.
 */
package com.solviza.gardencrop.fragment.serve;

import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.solviza.base.network.okgo.callback.CommonCallback;
import com.solviza.gardencrop.adapter.ServePlanAdatper;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

public class ServePlanForFarmerFragment extends BaseServeRefreshFragment<ServePlan> {

    @Override
    protected void onLoaded() {
        super.onLoaded();
        showDivide(false);
        initFarm();
    }

    @Override
    protected void getData() {
        // Without a farm there is nothing to query, so it prompts the user to choose one and ends
        // the refresh at once.
        if (TextUtils.isEmpty(farmId)) {
            toast("请选择农场");
            refreshComplete();
        } else {
            OkGoRequest.get().getServePlanListForFarmer(farmId, page, new CommonCallback(getContext()) {
                @Override
                public void onSucess(String data) {
                    List<ServePlan> servePlans = JSON.parseArray(data, ServePlan.class);
                    parseCommonData(servePlans);
                }

                @Override
                public void onAfter(String s, Exception e) {
                    super.onAfter(s, e);
                    refreshComplete();
                }
            });
        }
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ServePlanAdatper(getContext(), commonBeans);
    }
}
