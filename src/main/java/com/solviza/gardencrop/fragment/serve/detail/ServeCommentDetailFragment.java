/*
 * Lists the comments for the service open in ServeDetailActivity and shows either an add button or
 * an edit button. The host pushes comments in with setCommentDatas and picks the button with
 * showAddComment, and each button opens its screen for the activity's id.
 */
package com.solviza.gardencrop.fragment.serve.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.view.ListViewForScrollView;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.activity.serve.ServeDetailActivity;
import com.solviza.gardencrop.adapter.ServeCommentDetailAdapter;
import com.solviza.gardencrop.bean.ServeComment;
import com.solviza.gardencrop.manager.IntentManager;

import java.util.ArrayList;
import java.util.List;

public class ServeCommentDetailFragment extends BaseFragment {
    @Bind(R.id.lv_comment)
    ListViewForScrollView lvComment;
    @Bind(R.id.bt_comment)
    Button btComment;
    @Bind(R.id.bt_comment_edit)
    Button btCommentEdit;
    private ServeCommentDetailAdapter commentAdapter;

    @Override
    public int getViewId() {
        return R.layout.fg_serve_comment_detail;
    }

    /**
     * The same list object is handed to commentAdapter and is only changed in place, never
     * replaced.
     */
    List<ServeComment> serveComments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here before initView runs, since initView needs lvComment to be set.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        commentAdapter = new ServeCommentDetailAdapter(getContext(), serveComments);
        lvComment.setAdapter(commentAdapter);
    }

    public void setCommentDatas(List<ServeComment> datas) {
        // Appends rather than replaces, so call clearCommentDatas first to swap the contents. It
        // must run after onCreateView, where commentAdapter is created.
        serveComments.addAll(datas);
        commentAdapter.notifyDataSetChanged();
    }

    public void clearCommentDatas(){
        // Does not notify the adapter, so the list on screen changes only at the next
        // setCommentDatas.
        serveComments.clear();
    }

    @OnClick({R.id.bt_comment, R.id.bt_comment_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_comment:
                // The host must be a ServeDetailActivity, because its id field selects the service
                // being commented on.
                IntentManager.goServeCommentAdd(getContext(),((ServeDetailActivity)getActivity()).id);
                break;
            case R.id.bt_comment_edit:
                IntentManager.goServeCommentEdit(getContext(),((ServeDetailActivity)getActivity()).id);
                break;
        }
    }

    public void showAddComment(boolean isShow){
        // Exactly one button is visible: true shows the add button and false shows the edit
        // button.
        btComment.setVisibility(isShow? View.VISIBLE:View.GONE);
        btCommentEdit.setVisibility(isShow? View.GONE:View.VISIBLE);
    }
}
