/*
 * Loads an existing service rating, shows it in a ServeCommentView for editing, and sends the
 * edited version back. setData reads the service id from the intent's "id" extra and requests the
 * stored comment with it; the response fills the view. The submit button takes the comment from
 * the view as JSON and posts it through OkGoRequest.addServeComment. On success it closes the
 * screen and posts a new ServePlanDetail on the default EventBus.
 */
package com.solviza.gardencrop.activity.serve.add;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.bean.ServeComment;
import com.solviza.gardencrop.bean.ServePlanDetail;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.ServeCommentView;

import org.greenrobot.eventbus.EventBus;

/**
 * Description： 编辑评价页 ;
 */

public class ServeCommentEditActivity extends BaseTitleActivity {
    private ServeCommentView serveCommentfView;
    private String serveId;

    @Override
    protected void setView() {
        setTitle("编辑评价");
        showRightButton(true, "提交");
        serveCommentfView = new ServeCommentView(getContext());
        setContentView(serveCommentfView);
    }

    @Override
    protected void setData() {
        super.setData();
        // serveId must be read before getCommentData, which sends it as the request key.
        serveId = getIntent().getStringExtra("id");
        getCommentData();

    }

    @Override
    protected void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        editComment();
    }

    public void getCommentData() {
        OkGoRequest.get().getServeComment(serveId, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                ServeComment serveComment = JSON.parseObject(data, ServeComment.class);
                // fastjson returns null for an empty body; in that case the view is left as it is.
                if (serveComment != null) {
                    serveCommentfView.fillCommentData(serveComment);
                }
            }
        });
    }

    /**
     * 编辑评价
     */
    private void editComment() {
        // No ratings are checked here. Whatever the view holds is sent, including loaded values
        // the user did not change.
        ServeComment serveComment = serveCommentfView.getServeComment();
        String data = JSON.toJSONString(serveComment);
        LogUtils.logLzg("编辑评论数据："+data);
        OkGoRequest.get().addServeComment(data, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                showToast("评价编辑成功");
                finish();
                EventBus.getDefault().post(new ServePlanDetail());
            }
        });
    }
}
