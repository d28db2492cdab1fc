/*
 * Lists a farm's service plans month by month. On load it hides dividers and calls initFarm. Each
 * fetch requests the month chosen by the pull direction, labels the first plan with its month, and
 * hands the list to parseCommonData, which merges it and moves the month cursor.
 */
package com.solviza.gardencrop.fragment.serve.month;

import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.solviza.base.network.okgo.callback.CommonCallback;
import com.solviza.gardencrop.adapter.ServePlanAdatper;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

public class ServePlanByMonthFragment extends BaseRefreshListViewByMonthFragment<ServePlan> {


    @Override
    protected void onLoaded() {
        super.onLoaded();
        showDivide(false);
        initFarm();
    }

    @Override
    protected void getData() {
        // Without a farm, no request is sent.
        if (TextUtils.isEmpty(farmId)) {
            toast("请选择农场");
        } else {

            // A pull-down asks for the month after the shown range; otherwise it asks for the
            // month before it.
            String month = refresh ? date_next : date_last;
            OkGoRequest.get().getServePlanList(farmId, month, new CommonCallback(getContext()) {

                @Override
                public void onSucess(String data) {
                    List<ServePlan> servePlans = JSON.parseArray(data, ServePlan.class);
                    servePlans =addMonthClass(servePlans);
                    parseCommonData(refresh, servePlans);
                }

                // Receives the response or exception once the request is done and stops the
                // pull-to-refresh indicator.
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
