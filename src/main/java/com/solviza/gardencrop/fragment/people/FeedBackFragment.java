/*
 * Sends a free-text feedback message. submitClick, called from outside this class, trims the input
 * and shows a prompt toast when it is empty; otherwise it calls submitFeedBack. submitFeedBack
 * posts the text, shows a success toast and closes the host activity.
 */
package com.solviza.gardencrop.fragment.people;

import android.text.TextUtils;
import android.widget.EditText;

import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.service.OkGoRequest;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 意见反馈
 *
 */
@EFragment
public class FeedBackFragment extends BaseFragment {

    @ViewById(R.id.status_detail_et) EditText status_detail_et;
    //提交反馈
    private String status;

    @Override
    public int getViewId() {
        return R.layout.fragment_feed_back;
    }


    public void submitClick(){
        status = status_detail_et.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces counts as empty and is not sent.
        if (TextUtils.isEmpty(status)){
            toast("请输入");
        }else {
            //上传数据
            submitFeedBack();
        }
    }

    //提交反馈数据
    private void submitFeedBack() {
        // The request uses the field set by submitClick, so this method must only run after that
        // validation.
        OkGoRequest.get().submitFeedBack(status, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                toast("反馈成功");
                getActivity().finish();
            }
        });

    }
}
