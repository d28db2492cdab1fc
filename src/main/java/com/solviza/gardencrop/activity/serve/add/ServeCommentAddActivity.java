/*
 * Collects a rating of a service from a ServeCommentView and submits it. The service id comes from
 * the intent's "id" extra. On submit the id is copied onto the comment and the three ratings are
 * checked; only then is the comment posted as JSON through OkGoRequest.addServeComment. On success
 * the screen closes and a new ServePlanDetail is posted on the default EventBus.
 */
package com.solviza.gardencrop.activity.serve.add;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.bean.ServeComment;
import com.solviza.gardencrop.bean.ServePlanDetail;
import com.solviza.gardencrop.fragment.serve.detail.ServeCommentDetailAddFragment;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.ServeCommentView;

import org.greenrobot.eventbus.EventBus;

public class ServeCommentAddActivity extends BaseTitleActivity {
    private String id;
    private ServeCommentDetailAddFragment commentAddFragment;
    private ServeCommentView serveCommentfView;

    @Override
    protected void setView() {
        setTitle("评价");
        showRightButton(true, "提交");
        id = getIntent().getStringExtra("id");
        serveCommentfView = new ServeCommentView(getContext());
        setContentView(serveCommentfView);
    }

    @Override
    protected void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        addComment();
    }

    private void addComment() {
        ServeComment serveComment = serveCommentfView.getServeComment();
        // The id is attached before validation, so it is set on every attempt; it is null if the
        // intent carried no "id" extra.
        serveComment.serviceId = id;
        // Ratings are checked in a fixed order, and only the first one at zero or below gets a
        // toast. For example, attitude 4, ability 0 and effect 0 shows only the ability prompt,
        // and nothing is sent.
        if (serveComment.serviceAttitude <= 0) {
            showToast("请评价服务态度");
        } else if (serveComment.professionalAbility <= 0) {
            showToast("请评价专业能力");
        } else if (serveComment.serviceEffect <= 0) {
            showToast("请评价服务效果");
        } else {
            String commentStr = JSON.toJSONString(serveComment);
            LogUtils.logLzg("评论数据："+commentStr);
            OkGoRequest.get().addServeComment(commentStr, new DialogCallback(getContext()) {
                @Override
                public void onSucess(String data) {
                    showToast("评论成功");
                    finish();
                    EventBus.getDefault().post(new ServePlanDetail());
                }
            });

        }
    }
}
