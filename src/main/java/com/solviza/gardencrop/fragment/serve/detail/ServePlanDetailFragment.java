/*
 * Edits one service plan: its farm, service item, start and end dates, assigned worker and
 * free-text content, all held in a ServePlan object that the host reads through getServePlan. The
 * date and farm pickers write straight into that object through listeners set in initView. The
 * item and worker rows open choosers whose results return through onActivityResult under request
 * codes 31002 and 31001. initData swaps in an existing plan and fills the views, check copies the
 * content text and validates the required fields, and setDisabled makes the form read-only.
 */
package com.solviza.gardencrop.fragment.serve.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.manager.LogUtils;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.bean.Mapper;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.bean.ServePlanItem;
import com.solviza.gardencrop.interfac.ChooseFarmListener;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.util.ViewUtil;
import com.solviza.gardencrop.view.ChooseDateView;
import com.solviza.gardencrop.view.ChooseFarmViewSecond;

import java.util.List;

public class ServePlanDetailFragment extends BaseFragment {

    @Bind(R.id.tv_serve_name)
    TextView tvServeName;
    @Bind(R.id.cdv_date_start)
    ChooseDateView cdvDateStart;
    @Bind(R.id.cdv_date_end)
    ChooseDateView cdvDateEnd;
    @Bind(R.id.tv_server)
    TextView tvServer;
    @Bind(R.id.et_serve_content)
    EditText etServeContent;
    @Bind(R.id.ll_farm)
    LinearLayout llFarm;
    @Bind(R.id.ll_serve_item)
    LinearLayout llServeItem;
    @Bind(R.id.ll_server)
    LinearLayout llServer;
    @Bind(R.id.ll_server_content)
    LinearLayout ll_server_content;
    @Bind(R.id.ChooseFarmView)
    ChooseFarmViewSecond chooseFarmView;

    /**
     * Holds the last farm chosen or set; its id and name are also copied into servePlan.
     */
    Farm farm;

    /**
     * Starts as an empty plan for add mode. initData replaces the reference, and the listeners
     * read this field when they fire, so they write into whichever plan is current.
     */
    private ServePlan servePlan = new ServePlan();


    /**
     * Returns the live object. The content text only reaches it once check has run.
     */
    public ServePlan getServePlan() {
        return servePlan;
    }

    @Override
    public int getViewId() {
        return R.layout.fg_serve_plan_detail;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initView runs only after super.onCreateView returns because it calls methods on the
        // bound view fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView();
        return view;
    }


    private void initView() {

        cdvDateStart.setTvName("选择执行开始时间");
        cdvDateStart.setOnDateChooseListener(new ChooseDateView.DateChooseListener() {
            @Override
            public void chooseDate(String date, int year, int month, int day) {
                // Only the date string is stored; year, month and day are ignored.
                servePlan.startTime = date;
            }
        });
        cdvDateEnd.setTvName("选择执行结束时间");
        cdvDateEnd.setOnDateChooseListener(new ChooseDateView.DateChooseListener() {
            @Override
            public void chooseDate(String date, int year, int month, int day) {
                servePlan.endTime = date;
            }
        });
        // A farm picked here only updates the model. setFarmData is the path that also sets the
        // picker's label from outside.
        chooseFarmView.setChooseFarmListener(new ChooseFarmListener() {
            @Override
            public void chooseFarm(Farm farm) {
                setFarm(farm);
            }
        });
    }

    /**
     * For a farm supplied by the host. farm must not be null, since getName is called on it twice.
     */
    public void setFarmData(Farm farm) {
        setFarm(farm);
        chooseFarmView.setFarmName(farm.getName());
    }

    /**
     * Copies the id and name into the plan so the plan carries them without the Farm object.
     */
    private void setFarm(Farm farm) {
        this.farm = farm;
        servePlan.farmId = farm.getId();
        servePlan.farmName = farm.getName();
    }

    @OnClick({R.id.ll_serve_item, R.id.ll_server})
    public void onViewClicked(View view) {
        // Each request code ties a chooser back to its case in onActivityResult: 31002 for the
        // service item and 31001 for the worker.
        switch (view.getId()) {
            case R.id.ll_serve_item:
                IntentManager.goServeItemSingleChoose(ServePlanDetailFragment.this, 31002);
                break;
            case R.id.ll_server:
                IntentManager.goServerChoose(ServePlanDetailFragment.this, 31001);

                break;
            default:
                break;
        }
    }

    /**
     * Keeps the passed object rather than copying its fields, so later picker and chooser results
     * write into the caller's plan.
     */
    public void initData(ServePlan servePlan) {
        this.servePlan = servePlan;

        chooseFarmView.setFarmName(servePlan.farmName);
        tvServeName.setText(servePlan.serviceTypeName);
        cdvDateStart.setTvDate(servePlan.startTime);
        cdvDateEnd.setTvDate(servePlan.endTime);
        tvServer.setText(servePlan.serviceWorkerName);
        etServeContent.setText(servePlan.serviceContent);
    }

    /**
     * Fields are checked in this order: service type, start time, end time, worker. The first
     * empty one shows a toast and returns false. For example, with a type set but no start time,
     * the toast names that type's serviceTypeName and the result is false. Farm and content are
     * never checked.
     */
    public boolean check() {
        // The content is copied before validation, so a failed check still leaves the trimmed text
        // in the plan.
        servePlan.serviceContent = etServeContent.getText().toString().trim();
        if (TextUtils.isEmpty(servePlan.serviceType)) {
            toast("请选择服务项目");
        } else if (TextUtils.isEmpty(servePlan.startTime)) {
            toast("请选择 " + servePlan.serviceTypeName + " 的开始时间");
        } else if (TextUtils.isEmpty(servePlan.endTime)) {
            toast("请选择 " + servePlan.serviceTypeName + " 的结束时间");
        } else if (TextUtils.isEmpty(servePlan.serviceWorkerId)) {
            toast("请选择服务人员");
        } else {
            String json = JSON.toJSONString(servePlan);
            LogUtils.logLzg("服务计划添加：" + json);
            return true;
        }

        return false;
    }

    /**
     * Disables the farm, item and worker rows and both date pickers; the content field is made
     * non-editable through ViewUtil.setEdit.
     */
    public void setDisabled() {
        llFarm.setEnabled(false);
        llServeItem.setEnabled(false);
        llServer.setEnabled(false);
        cdvDateStart.setEnabled(false);
        cdvDateEnd.setEnabled(false);
        ViewUtil.setEdit(etServeContent,false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 31001:
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first entry of the "datas" list is used, so an empty list throws at
                    // get(0); data must carry that extra.
                    List<Mapper> bean = (List<Mapper>) data.getExtras().get("datas");
                    tvServer.setText(bean.get(0).mapperName);
                    servePlan.serviceWorkerId = bean.get(0).id;
                    servePlan.serviceWorkerName = bean.get(0).mapperName;
                    LogUtils.logLzg("选择服务人员：" + JSON.toJSONString(bean));
                }
                break;
            case 31002:
                if (resultCode == Activity.RESULT_OK) {
                    // The item's value becomes serviceType, which check tests, and its label
                    // becomes serviceTypeName, which check's messages quote.
                    List<ServePlanItem> bean = (List<ServePlanItem>) data.getExtras().get("datas");
                    tvServeName.setText(bean.get(0).label);
                    servePlan.serviceType = bean.get(0).value;
                    servePlan.serviceTypeName = bean.get(0).label;
                    LogUtils.logLzg("选择服务：" + JSON.toJSONString(bean));
                }
                break;
        }
    }

}
