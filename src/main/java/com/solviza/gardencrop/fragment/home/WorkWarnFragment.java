/*
 * Shows up to three farming reminders under a title bar with a more button, or an empty-state view
 * when the list is empty. Each reminder leads to the farm work records screen. initView, run by
 * AndroidAnnotations after view injection, builds the adapter through onLoaded, which must happen
 * before setData can set rows. Row taps pass the tapped reminder's name and id, while the more
 * button passes empty values.
 */
package com.solviza.gardencrop.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.FarmingRemindAdapter;
import com.solviza.gardencrop.bean.FarmingRemind;
import com.solviza.gardencrop.interfac.LookMoreListener;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.util.RecyclerViewHelper;
import com.solviza.gardencrop.view.EmptyWarnView_;
import com.solviza.gardencrop.view.home.TitleMoreView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class WorkWarnFragment extends BaseFragment implements LookMoreListener, BaseQuickAdapter.OnItemClickListener {

    @ViewById(R.id.view_title_more)
    TitleMoreView_ titleMoreView;

    @ViewById(R.id.rv)
    RecyclerView rv;

    @ViewById(R.id.view_empty_warn)
    EmptyWarnView_ emptyWarnView;

    private FarmingRemindAdapter farmingRemindAdapter;

    /**
     * Returns the generated WorkWarnFragment_ subclass, which does the view injection and calls
     * initView.
     */
    public static WorkWarnFragment launch(){
        WorkWarnFragment fragment = new WorkWarnFragment_();
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_work_warn;
    }

    @Override
    protected void onLoaded() {
        titleMoreView.setTitleTv("农事提醒");
        titleMoreView.setLookMoreListener(this);

        // Nested scrolling is off so the list moves with the enclosing scroll container instead of
        // scrolling by itself.
        rv.setNestedScrollingEnabled(false);
        farmingRemindAdapter = new FarmingRemindAdapter(new ArrayList<>());
        RecyclerViewHelper.initRecyclerViewV(getContext(), rv, false, farmingRemindAdapter);
        rv.setAdapter(farmingRemindAdapter);
        farmingRemindAdapter.setOnItemClickListener(this);
    }

    @AfterViews
    public void initView() {
        // The adapter is made with the views, not on the first pre-draw: the remind reply may come first.
        isIntialized = true;
        onLoaded();
        emptyWarnView.setContent(R.mipmap.empty_warn_warn, getResources().getString(R.string.empty_work_warn_text));
    }

    /**
     * A null list only hides the more button, and the rows and empty view keep their last state.
     */
    public void setData(List<FarmingRemind> farmingReminds) {
        if (farmingReminds == null){
            titleMoreView.setMoreBtnVisible(false);
        } else {
            // An empty list hides the more button and shows the empty view, and a non-empty list
            // does the reverse.
            titleMoreView.setMoreBtnVisible(!farmingReminds.isEmpty());
            emptyWarnView.setVisibility(farmingReminds.isEmpty()?View.VISIBLE:View.GONE);
            // Only three rows are shown: six reminders become subList(0, 3), items 0 to 2, backed
            // by the caller's list.
            if (farmingReminds.size() > 3){
                farmingRemindAdapter.setNewData(farmingReminds.subList(0, 3));
            } else {
                farmingRemindAdapter.setNewData(farmingReminds);
            }
        }
    }

    @Override
    public void lookMoreClick() {
        // The records screen is opened with an empty name and an empty id, unlike a row tap, which
        // passes real values.
        IntentManager.goFarmWorkRecordsView("", "", getContext());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item at the tapped position is cast to FarmingRemind, the type this adapter is built
        // with, and its id is passed as text, so 7 becomes "7".
        FarmingRemind farmingRemind = (FarmingRemind) adapter.getItem(position);
        IntentManager.goFarmWorkRecordsView(farmingRemind.getName(), farmingRemind.getId()+"", getContext());
    }
}
