/*
 * Shows one service plan's detail, fetched by the "id" intent extra, through three fragments
 * declared in the layout: plan, records and comments. initFragment looks them up and hides all
 * three. setData reads the extras and starts the request, and its success handler parses the
 * response into serveDetail and calls controlView, which shows and fills the fragments by user
 * role and plan status. For a mapper on a plan whose status is not "3", the right button runs
 * executeServicePlan. That method validates, posts the plan with the newest record, closes the
 * screen and broadcasts a ServePlan event. A ServePlanDetail event on the EventBus clears the
 * records and reloads.
 */
package com.solviza.gardencrop.activity.serve;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.base.network.okgo.callback.LoadingCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.bean.ServePlanDetail;
import com.solviza.gardencrop.bean.ServeRecord;
import com.solviza.gardencrop.fragment.serve.detail.ServeCommentDetailFragment;
import com.solviza.gardencrop.fragment.serve.detail.ServePlanDetailFragment;
import com.solviza.gardencrop.fragment.serve.detail.ServeRecordDetailFragment;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.service.OkGoRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务过程记录详情
 */

public class ServeDetailActivity extends BaseTitleActivity {

    /**
     * Service id from the "id" extra; it is both the request key for the detail and the
     * "serviceId" sent when executing.
     */
    public String id;
    /**
     * Status code first taken from the "type" extra, then overwritten in controlView with the
     * loaded plan's serviceStatus, so once data arrives the right-button decision follows the
     * server status.
     */
    private String type;
    /**
     * Starts as an empty object so the field is not null before the first response; each
     * successful load replaces it.
     */
    private ServePlanDetail serveDetail = new ServePlanDetail();
    private ServePlanDetailFragment planFragment;
    private ServeRecordDetailFragment recordFragment;
    private ServeCommentDetailFragment commentFragment;

    @Override
    protected void setView() {
        setTitle("服务过程记录");
        setContentView(R.layout.act_serve_record_detail);
        initFragment();
    }

    @Override
    protected void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        if (UserManager.get().isMapper(getContext())) {
            //管理员 保存执行记录
            if (!TextUtils.equals("3", type)) {
                executeServicePlan();
            }
        } else {
            //农户
            if (TextUtils.equals("3", type)) {

            }
        }
    }

    @Override
    protected void setData() {
        super.setData();
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        getServeDetailData();
    }

    private void initFragment() {
        // The three fragments come from the inflated layout, so setContentView must run first; the
        // fields are read later by controlView, executeServicePlan, check and the event handler.
        planFragment = (ServePlanDetailFragment) getSupportFragmentManager().findFragmentById(R.id.ServePlanDetailFragment);
        recordFragment = (ServeRecordDetailFragment) getSupportFragmentManager().findFragmentById(R.id.ServeRecordDetailFragment);
        commentFragment = (ServeCommentDetailFragment) getSupportFragmentManager().findFragmentById(R.id.ServeCommentDetailFragment);
        planFragment.hide();
        recordFragment.hide();
        commentFragment.hide();
    }

    private void getServeDetailData() {
        OkGoRequest.get().getServeDetail(id, new LoadingCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                // Replaces the whole detail with the parsed response before controlView reads
                // mainPlan, serviceRecords, comments, wasTemp and hasEvaluate from it.
                serveDetail = JSON.parseObject(data, ServePlanDetail.class);
                controlView();
            }
        });
    }

    /**
     * @description 控制view的显示
     */
    public void controlView() {
        planFragment.show();
        planFragment.initData(serveDetail.mainPlan);
        // From here on type holds the loaded status, which both the branches below and
        // onRightButtonClick read.
        type = serveDetail.mainPlan.serviceStatus;
        if (UserManager.get().isMapper(getContext())) {
            // 1待执行：显示+，显示保存
            // 2执行中，可编辑，显示+，显示保存
            // 3 已完成，无+，无保存，已有评价时不可编辑
            if (TextUtils.equals("1", type)) {
                showRightButton(true, "保存");
                recordFragment.show();
                recordFragment.setRecordDatas(serveDetail.serviceRecords);
                // Statuses "1" and "2" differ only in that "2" also passes wasTemp and turns
                // record editing on.
                recordFragment.showRecordAddFragment(true);
            } else if (TextUtils.equals("2", type)) {
                showRightButton(true, "保存");
                recordFragment.setTemp(serveDetail.wasTemp);
                recordFragment.setEdit(true);
                recordFragment.show();
                recordFragment.setRecordDatas(serveDetail.serviceRecords);
                recordFragment.showRecordAddFragment(true);
            } else if (TextUtils.equals("3", type)) {
                planFragment.setDisabled();
                recordFragment.setTemp(serveDetail.wasTemp);
                // Records stay editable only while no comment exists: with two comments this is
                // setEdit(false), with none setEdit(true).
                recordFragment.setEdit(serveDetail.comments.size() > 0 ? false : true);
                recordFragment.show();
                recordFragment.setRecordDatas(serveDetail.serviceRecords);

                // For a mapper the comment fragment stays hidden unless comments exist; its list
                // is cleared before new data is set, so a reload hands it only the fresh comments.
                if (serveDetail.comments.size() > 0) {
                    commentFragment.clearCommentDatas();
                    commentFragment.setCommentDatas(serveDetail.comments);
                    commentFragment.show();
                }
            }
        } else {
            //农户  不可编辑
            planFragment.setDisabled();
            if (TextUtils.equals("3", type)) {
                // 已完成 ，可评论
                recordFragment.setTemp(serveDetail.wasTemp);
                recordFragment.setEdit(false);
                recordFragment.show();
                recordFragment.setRecordDatas(serveDetail.serviceRecords);
                //判断评论是否已再评价
                commentFragment.show();
                // A farmer on a finished plan always sees the comment fragment, but the
                // add-comment part shows only while hasEvaluate is false.
                commentFragment.showAddComment(serveDetail.hasEvaluate ? false : true);
                if (serveDetail.comments.size() > 0) {
                    commentFragment.clearCommentDatas();
                    commentFragment.setCommentDatas(serveDetail.comments);
                }
            } else {
                //待执行  执行中
                recordFragment.setTemp(serveDetail.wasTemp);
                recordFragment.setEdit(false);
                recordFragment.show();
                recordFragment.setRecordDatas(serveDetail.serviceRecords);
            }
        }
    }

    /**
     * Sends serviceId, the loaded mainPlan and the last record from the record fragment. Nothing
     * is sent unless the plan part's check() and check() pass.
     */
    public void executeServicePlan() {
        // The && short-circuits, so the record check and its prompts run only after the plan
        // fragment's own check passes.
        if (planFragment.check() && check()) {
            JSONObject jo = new JSONObject();
            jo.put("serviceId", id);
            jo.put("mainPlan", serveDetail.mainPlan);
            // Only the newest record from the record fragment is sent, the same one check()
            // validated.
            jo.put("serviceRecord", recordFragment.getLastRecord());
            String json = jo.toJSONString();
            LogUtils.logLzg("执行服务记录json：" + json);
            OkGoRequest.get().executeServicePlan(json, new DialogCallback(getContext()) {
                @Override
                public void onSucess(String data) {
                    ServeDetailActivity.this.showToast("成功");
                    // The screen closes and a ServePlan event is posted so subscribed plan list
                    // screens reload their fragments.
                    ServeDetailActivity.this.finish();
                    EventBus.getDefault().post(new ServePlan());
                }
            });
        }
    }

    /**
     * Tests the record fragment's newest record for status, start time and end time in that order;
     * the first empty one shows a prompt and returns false. A record with a status but no start
     * time, for example, stops at the second test.
     */
    private boolean check() {
        ServeRecord record = recordFragment.getLastRecord();
        LogUtils.logLzg("添加服务记录数据：" + JSON.toJSONString(record));
        if (TextUtils.isEmpty(record.serviceRecordStatus)) {
            showToast("请选择状态");
            return false;
        }
        if (TextUtils.isEmpty(record.startTime)) {
            showToast("请选择服务开始时间");
            return false;
        }
        if (TextUtils.isEmpty(record.endTime)) {
            showToast("请选择服务结束时间");
            return false;
        }
        return true;
    }

    /**
     * Registers with the EventBus before super.onCreate and unregisters after super.onDestroy, so
     * the subscription spans the base class's whole setup and teardown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 注册订阅者
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销事件监听
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅事件
     *
     * @param refreshServe
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ServePlanDetail refreshServe) {
        // A refresh event clears the record fragment's list, then reloads the detail; controlView
        // sets the records again from the fresh response.
        LogUtils.logLzg("event ServePlanDetail");
        //刷新
        recordFragment.clearRecordDatas();
        getServeDetailData();
    }
}
