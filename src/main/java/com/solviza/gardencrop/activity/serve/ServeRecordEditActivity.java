/*
 * Lets the user edit a service record and save it. setView puts a ServeRecordDetailAddFragment in
 * the content area and shows a save button on the right. A click on that button reads the edited
 * record back from the fragment, turns it into JSON with fastjson and submits it through
 * OkGoRequest.updateServeRecord. On success the screen closes and a new ServePlanDetail is posted
 * on the default EventBus.
 */
package com.solviza.gardencrop.activity.serve;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.bean.ServePlanDetail;
import com.solviza.gardencrop.bean.ServeRecord;
import com.solviza.gardencrop.fragment.serve.detail.ServeRecordDetailAddFragment;
import com.solviza.gardencrop.service.OkGoRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务记录编辑
 */

public class ServeRecordEditActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setTitle("服务记录编辑");
        showRightButton(true,"保存");
        ServeRecordDetailAddFragment fragment = new ServeRecordDetailAddFragment();
        setContentFragment(fragment);
    }

    @Override
    protected void setData() {
        super.setData();
    }

    @Override
    protected void onRightButtonClick(View forwardView) {
        super.onRightButtonClick(forwardView);
        updateServeRecord();
    }

    private void updateServeRecord() {
        // The cast only holds because setView installs this fragment type; replacing that fragment
        // in setView breaks this line.
        ServeRecord record = ((ServeRecordDetailAddFragment) getOrginFragment()).getRecordByEdit();
        String recordStr = JSON.toJSONString(record);
        LogUtils.logLzg("提交记录编辑："+recordStr);
        OkGoRequest.get().updateServeRecord(recordStr, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                showToast("编辑成功");
                finish();
                // The posted object is freshly constructed and acts only as a signal to
                // subscribers of the ServePlanDetail type.
                EventBus.getDefault().post(new ServePlanDetail());
            }
        });
    }

}
