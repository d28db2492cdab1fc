/*
 * Shows up to three service reminders on the home screen under a title bar with a more button, or
 * an empty-state view when the list is empty. AndroidAnnotations injects the three views and then
 * calls initView, which builds the adapter through onLoaded. Only after that can setData fill the
 * rows, since the adapter field is null until then. The more button and every row both open the
 * same service plan screen.
 */
package com.solviza.gardencrop.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ServiceRemidAdapter;
import com.solviza.gardencrop.bean.ServiceRemind;
import com.solviza.gardencrop.interfac.LookMoreListener;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.util.RecyclerViewHelper;
import com.solviza.gardencrop.util.StringUtil;
import com.solviza.gardencrop.view.EmptyWarnView_;
import com.solviza.gardencrop.view.home.TitleMoreView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ServiceWarnFragment extends BaseFragment implements LookMoreListener, BaseQuickAdapter.OnItemClickListener {

    @ViewById(R.id.view_title_more)
    TitleMoreView_ titleMoreView;

    @ViewById(R.id.rv)
    RecyclerView rv;

    @ViewById(R.id.view_empty_warn)
    EmptyWarnView_ emptyWarnView;

    private ServiceRemidAdapter serviceRemidAdapter;

    public static ServiceWarnFragment launch(){
        ServiceWarnFragment fragment = new ServiceWarnFragment_();
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_service_warn;
    }

    @Override
    protected void onLoaded() {
        titleMoreView.setTitleTv("服务提醒");
        titleMoreView.setLookMoreListener(this);

        // Turning off nested scrolling lets the short list move with the enclosing scroll
        // container instead of scrolling on its own.
        rv.setNestedScrollingEnabled(false);
        // The adapter starts with no rows, and rows arrive only through setData.
        serviceRemidAdapter = new ServiceRemidAdapter(new ArrayList<>());
        RecyclerViewHelper.initRecyclerViewV(getContext(), rv, false, serviceRemidAdapter);
        rv.setAdapter(serviceRemidAdapter);
        serviceRemidAdapter.setOnItemClickListener(this);
    }

    @AfterViews
    public void initView() {
        // The adapter is made with the views, not on the first pre-draw: the remind reply may come first.
        isIntialized = true;
        onLoaded();
        emptyWarnView.setContent(R.mipmap.empty_service_warn,
                StringUtil.setTextColor(getResources().getString(R.string.empty_service_warn_text), 0xFF999999));
    }

    /**
     * A null list only hides the more button, and the rows and empty view keep their last state.
     */
    public void setData(List<ServiceRemind> serviceReminds) {
        if (serviceReminds == null){
            titleMoreView.setMoreBtnVisible(false);
        } else {
            // An empty list shows the empty view and hides the more button, while any non-empty
            // list hides the empty view.
            emptyWarnView.setVisibility(serviceReminds.isEmpty() ? View.VISIBLE : View.GONE);
            titleMoreView.setMoreBtnVisible(!serviceReminds.isEmpty());
            // Only the first three reminders are shown: with five, subList(0, 3) hands the adapter
            // items 0, 1 and 2 as a view backed by the caller's list, not a copy.
            if (serviceReminds.size() > 3) {
                serviceRemidAdapter.setNewData(serviceReminds.subList(0, 3));
            } else {
                serviceRemidAdapter.setNewData(serviceReminds);
            }
        }
    }

    @Override
    public void lookMoreClick() {
        IntentManager.goServePlan(getContext());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position is not read, so every row leads to the same screen as the more
        // button.
        IntentManager.goServePlan(getContext());
    }
}
