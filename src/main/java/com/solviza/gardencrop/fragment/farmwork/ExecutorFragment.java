/*
 * Lets the user pick an executor from a paged server list, filtered by the farm id from the host
 * intent and by the user's service centre id. Choosing a row posts a ChoiceExecutorEvent carrying
 * that executor and closes the host activity, so the choice travels back over the event bus rather
 * than as an activity result.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.ChoiceExecutorWorkAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.Executor;
import com.solviza.gardencrop.event.ChoiceExecutorEvent;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class ExecutorFragment extends BaseRefreshListViewFragment<Executor> {
    private String farmId;
    private String certraId;

    @Override
    protected void onLoaded() {
        super.onLoaded();
        if (getIntent() != null) {
            farmId = getIntent().getStringExtra("farmId");
        }
        certraId = UserManager.get().getServiceCentraId(getContext());
        // Loads the first page directly once both ids are set; getData takes the same path for
        // later refreshes and pages.
        getExecutorVos();
    }

    @Override
    protected void getData() {
        getExecutorVos();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ChoiceExecutorWorkAdapter(getContext(), commonBeans);
    }

    private void getExecutorVos() {
        OkGoRequest.get().getExecutorVos(farmId, certraId, page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                List<Executor> crops = JSON.parseArray(JSON.parseObject(data).getString("list"), Executor.class);
                parseCommonData(crops);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                RefreshComplete();
            }
        });

    }

    @Override
    protected void onItemClickPrlv(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting one turns the list position into an index into commonBeans, so position 1 is
        // treated as the first executor. The event is posted before finish so that subscribers
        // still registered receive it.
        EventBus.getDefault().post(new ChoiceExecutorEvent(commonBeans.get(position - 1)));
        getActivity().finish();
    }
}
