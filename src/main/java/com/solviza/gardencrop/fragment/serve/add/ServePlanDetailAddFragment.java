/*
 * Builds and submits service plans for one farm. onLoaded turns the service items passed in the
 * intent into one ServePlan per item and lists them, and each row can open a worker picker whose
 * result is written back to that row's plan. addServePlan then checks every plan and sends the
 * whole list as JSON. The servePlans objects are the shared state that the adapter, the picker
 * result handler and check() all read or change, so nothing useful happens before onLoaded has
 * filled them.
 */
package com.solviza.gardencrop.fragment.serve.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ServePlanDetailAddAdatper;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.bean.Mapper;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.bean.ServePlanItem;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.ChooseFarmViewSecond;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServePlanDetailAddFragment extends BaseFragment {

    @Bind(R.id.tv_farm_name)
    TextView tvFarmName;
    @Bind(R.id.lv_serve_detail)
    ListView lvServeDetail;
    @Bind(R.id.ChooseFarmView)
    ChooseFarmViewSecond chooseFarmView;

    private ServePlanDetailAddAdatper adatper;

    @Override
    public int getViewId() {
        return R.layout.fg_serve_plan_detail_add;
    }

    /**
     * Holds one entry per service item, in intent order, so a row position is also the index that
     * travels through the worker picker round trip.
     */
    List<ServePlan> servePlans = new ArrayList<>();

    @Override
    protected void onLoaded() {
        super.onLoaded();
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is built: servePlans stays empty and adatper stays null, which is
        // why onActivityResult checks adatper before refreshing.
        if (extras != null){
            Farm farm = (Farm) extras.getSerializable("farm");
            // Preselects the passed farm in the chooser; check() later reads whatever farm the
            // chooser holds at submit time.
            if (farm != null){
                chooseFarmView.setCheckedFarm(farm);
                chooseFarmView.setFarmName(farm.getName());
            }
            List<ServePlanItem> beans = (List<ServePlanItem>) extras.getSerializable("beans");
            // Only type and type name are set here; for example, items with values A and B give
            // two plans whose serviceType is A and B, with their labels as names.
            for (int i=0;i<beans.size();i++){
                ServePlan servePlan = new ServePlan();
                servePlan.serviceType = beans.get(i).value;
                servePlan.serviceTypeName = beans.get(i).label;
                servePlans.add(servePlan);
            }
            LogUtils.logLzg(JSON.toJSONString(servePlans));
            adatper = new ServePlanDetailAddAdatper(getContext(),servePlans);
            adatper.setChooseServerListener(new ServePlanDetailAddAdatper.ChooseServerListener() {
                @Override
                public void goChooseServer(int position) {
                    // 31001 is the request code that onActivityResult matches, and the row
                    // position goes out with the request and comes back in the result extras.
                    IntentManager.goServerChoose(ServePlanDetailAddFragment.this,31001,position);
                }
            });
            lvServeDetail.setAdapter(adatper);
        }
    }

    public boolean check() {
        // Checks plans in list order and stops at the first gap, with a toast naming that plan's
        // service type. With an empty list the loop never runs, and the method returns true
        // without asking for a farm.
        for (ServePlan servePlan : servePlans) {
            Farm checkedFarm = chooseFarmView.getCheckedFarm();
            if (checkedFarm == null) {
                toast("请选择农场");
                return false;
            }
            // Each plan visited gets the current farm before its own checks, so plans reached
            // before a failing one already carry it.
            servePlan.farmId = checkedFarm.getId();
            servePlan.farmName = checkedFarm.getName();
            if (TextUtils.isEmpty(servePlan.startTime)) {
                toast("请选择 " + servePlan.serviceTypeName + " 的开始时间");
                return false;
            }
            if (TextUtils.isEmpty(servePlan.endTime)) {
                toast("请选择 " + servePlan.serviceTypeName + " 的结束时间");
                return false;
            }
            if (TextUtils.isEmpty(servePlan.serviceWorkerId)) {
                toast("请选择 " + servePlan.serviceTypeName + " 的服务人员");
                return false;
            }
        }

        String planJson = JSON.toJSONString(servePlans);
        LogUtils.logLzg("服务计划添加："+planJson);
        return true;
    }

    public void addServePlan(){
        if (check()){
            // Serializes again after check(), because check() has just written farmId and farmName
            // onto every plan.
            String planJson = JSON.toJSONString(servePlans);
            OkGoRequest.get().addServePlan(planJson, new DialogCallback(getContext(), R.string.submitting) {
                @Override
                public void onSucess(String data) {
                    ServePlanDetailAddFragment.this.toast("服务计划添加成功");
                    ServePlanDetailAddFragment.this.getActivity().finish();
                    EventBus.getDefault().post(new ServePlan());
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 31001:
                switch (resultCode){
                    // Only a successful pick is handled; other result codes and other request
                    // codes are ignored.
                    case Activity.RESULT_OK:
                        Bundle extras = data.getExtras();
                        List<Mapper> bean = (List<Mapper>) extras.get("datas");
                        int position = extras.getInt("position");
                        // Only the first Mapper in the returned list is used, and its id and name
                        // go to the plan at the returned position, so position 1 updates the
                        // second row.
                        servePlans.get(position).serviceWorkerId = bean.get(0).id;
                        servePlans.get(position).serviceWorkerName = bean.get(0).mapperName;
                        if (adatper != null) {
                            adatper.notifyDataSetChanged();
                        }
                        LogUtils.logLzg("选择服务人员："+JSON.toJSONString(bean)+"-"+position);
                        break;
                }
                break;
        }
    }
}
