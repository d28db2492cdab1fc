/*
 * Lists a farm's service records month by month through the same paging as the plan list. Only the
 * request differs: it calls getServeRecordList. Results are parsed as ServePlan items, shown with
 * ServePlanAdatper, and merged by parseCommonData.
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

public class ServeRecordByMonthFragment extends BaseRefreshListViewByMonthFragment<ServePlan> {


    @Override
    protected void onLoaded() {
        super.onLoaded();
        showDivide(false);
        initFarm();
    }

    @Override
    protected void getData() {
        // No request is made until a farm has set farmId; a toast asks the user to choose one.
        if (TextUtils.isEmpty(farmId)) {
            toast("请选择农场");
        } else {

            // The refresh flag set by the pull listener picks the forward or backward month
            // cursor.
            String month = refresh ? date_next : date_last;
            OkGoRequest.get().getServeRecordList(farmId, month, new CommonCallback(getContext()) {

                @Override
                public void onSucess(String data) {
                    List<ServePlan> servePlans = JSON.parseArray(data, ServePlan.class);
                    servePlans =addMonthClass(servePlans);
                    parseCommonData(refresh, servePlans);
                }

                // Ends the pull-to-refresh animation after the request, with the response or the
                // exception.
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
