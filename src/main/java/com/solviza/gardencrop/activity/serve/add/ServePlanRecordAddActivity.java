/*
 * Screen for adding a service record to a serve plan. An embedded ServePlanDetailFragment holds
 * the plan fields, and this activity adds the free-text record and any chosen photos. setView
 * builds the layout and finds the fragment, and setData forwards an optional Farm extra to it. The
 * right title button runs the fragment's check before anything is submitted. On success the server
 * reply is parsed into a TemporaryServeRecordEvent and posted on EventBus, then the screen closes.
 */
package com.solviza.gardencrop.activity.serve.add;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.event.TemporaryServeRecordEvent;
import com.solviza.gardencrop.fragment.serve.detail.ServePlanDetailFragment;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.ChoicePhotoView;

import org.greenrobot.eventbus.EventBus;

public class ServePlanRecordAddActivity extends BaseTitleActivity {
    @Bind(R.id.et_serve_record_content)
    EditText etServeRecord;
    @Bind(R.id.view_choice_photo)
    ChoicePhotoView choicePhotoView;
    private ServePlanDetailFragment serveFragment;

    @Override
    protected void setView() {
        setTitle("服务记录");
        showRightButton(true, "保存");
        setContentView(R.layout.act_serve_record_add);
        // findFragmentById can only find the fragment after setContentView has inflated the
        // layout, so this lookup must stay after that call.
        serveFragment = (ServePlanDetailFragment) getSupportFragmentManager().findFragmentById(R.id.ServePlanDetailFragment);
        choicePhotoView.initUploadImageService(getSupportFragmentManager());
    }

    @Override
    protected void setData() {
        super.setData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Farm farm = (Farm) bundle.getSerializable("farm");
                 // A Farm is forwarded only when the extras carry a non-null "farm" entry. Without
                 // one, the fragment gets no farm data from this screen.
                 if (farm != null){
                     serveFragment.setFarmData(farm);
                 }
        }
    }

    @Override
    protected void onRightButtonClick(View forwardView) {
        super.onRightButtonClick(forwardView);
        // Nothing is submitted unless the fragment's own check returns true.
        if(serveFragment.check()){
            addServeRecord();
        }
    }

    private void addServeRecord() {
        // The text is trimmed first, so whitespace-only input counts as empty and shows the toast
        // instead of submitting.
        String serveRecord = etServeRecord.getText().toString().trim();
        if (TextUtils.isEmpty(serveRecord)) {
            showToast("请添加记录");
        } else {
            ServePlan servePlan = serveFragment.getServePlan();
            servePlan.serviceRecord = serveRecord;
            // displayList is assigned only when at least one photo was picked. With no photos, the
            // plan's current displayList is left as it is.
            if(choicePhotoView.getMediaList().size() > 0){
                servePlan.displayList = choicePhotoView.getMediaList();
            }
            // The whole plan object, with the record text and photos added, is serialized by
            // fastjson and sent as one JSON string.
            String json = JSON.toJSONString(servePlan);
            LogUtils.logLzg("服务记录提交：" + json);
            OkGoRequest.get().addServeRecord(json,new DialogCallback(getContext()){
                @Override
                public void onSucess(String data) {
                    showToast("服务记录添加成功");
                    // The parsed reply is posted before finish(), so subscribers receive the new
                    // record while this screen closes.
                    TemporaryServeRecordEvent temporaryServeRecordEvent = JSON.parseObject(data,TemporaryServeRecordEvent.class);
                    EventBus.getDefault().post(temporaryServeRecordEvent);
                    finish();
                }
            });
        }
    }
}
