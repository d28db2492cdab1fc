/*
 * Paged list of serve plans for a farm, with its own empty-state text; farm choice and the paging
 * reset come from the base class.
 */
package com.solviza.gardencrop.fragment.serve;

import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.solviza.base.network.okgo.callback.CommonCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ServePlanAdatper;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

public class ServePlanFragment extends BaseServeRefreshFragment<ServePlan> {

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // The empty view text is set before initFarm, which may trigger the first load.
        workLogEmptyView.setContent(getResources().getString(R.string.empty_serve_plan));
        showDivide(false);
        initFarm();
    }

    @Override
    protected void getData() {
        if (TextUtils.isEmpty(farmId)) {
            toast("请选择农场");
            refreshComplete();
        } else {
            // page comes from the base refresh logic; refreshServe sets it to 1 and clears
            // commonBeans before this call.
            OkGoRequest.get().getServePlanList(farmId, page, new CommonCallback(getContext()) {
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
        // The adapter wraps commonBeans, the same list refreshServe clears for a new farm.
        return new ServePlanAdatper(getContext(), commonBeans);
    }

}
