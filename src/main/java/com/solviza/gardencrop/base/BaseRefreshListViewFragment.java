/*
 * Serves as the base for a paged pull-to-refresh list. It inflates a shared layout, makes
 * pull-down reload page one and pull-up fetch the next page, and gathers results in commonBeans.
 * Subclasses implement getData to request the current page and createAdapter to bind commonBeans.
 * When a response arrives, they pass its list to parseCommonData, which resets or appends,
 * advances page and refreshes the adapter. They then call refreshComplete to stop the spinner. The
 * page counter is the state shared by the listeners, getData and parseCommonData.
 */
package com.solviza.gardencrop.base;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.view.SearchView;
import com.solviza.gardencrop.view.WorkLogEmptyView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshListViewFragment<T> extends BaseFragment {
    protected PullToRefreshListView prlv;
    protected BaseAdapter adapter;
    protected SearchView searchView;
    protected TextView tv_tag;
    protected LinearLayout fl_top;
    private RelativeLayout view_loading;
    protected String keyword;
    protected ArrayList<T> commonBeans = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It advances only when a response brings at least one
     * item, so after an empty page the same page is requested again.
     */
    protected int page = 1;
    protected WorkLogEmptyView workLogEmptyView;

    @Override
    public int getViewId() {
        return R.layout.common_prlv_view;
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // Views are bound before initData, so an override that starts loading finds prlv and the
        // other views already set.
        initView();
        initData();
    }

    protected void initView() {
        prlv = (PullToRefreshListView) view.findViewById(R.id.prlv);
        view_loading = (RelativeLayout) view.findViewById(R.id.layout_loading);
        tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        searchView = (SearchView) findViewById(R.id.Search_View);
        fl_top = (LinearLayout) findViewById(R.id.fl_top);
        workLogEmptyView = new WorkLogEmptyView(getContext());
        // Must follow the prlv lookup above, because setEmptyView calls prlv directly.
        setEmptyView(workLogEmptyView);
        initPrlvView();
        setPrlvListener();
    }


    protected View addTopView(int layout) {
        // Inflating with fl_top as root attaches the layout and returns fl_top itself, not the
        // inflated child.
        return LayoutInflater.from(getContext()).inflate(layout, fl_top);
    }

    protected void addTopView(View view) {
        fl_top.addView(view);
    }

    public void showTopView(boolean isShow) {
        fl_top.setVisibility(isShow ? View.VISIBLE : View.GONE);

    }

    protected void initData() {
        page = 1;
    }

    public PullToRefreshListView getPrlv() {
        return prlv;
    }

    public void setEmptyView(View newEmptyView) {
        prlv.setEmptyView(newEmptyView);
    }

    public void setTitle(String title) {
        tv_tag.setVisibility(View.VISIBLE);
        tv_tag.setText(title);
    }

    protected void showSearchView(boolean isShow) {
        searchView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    protected void initPrlvView() {
        setPrlvLoading(prlv);
        // BOTH enables pull-down and pull-up; subclasses can narrow this with setRefreshMode.
        setRefreshMode(PullToRefreshBase.Mode.BOTH);
    }

    protected void setRefreshMode(PullToRefreshBase.Mode mode) {
        prlv.setMode(mode);
    }

    protected void setPrlvLoading(PullToRefreshListView prlv) {
        // The proxy for (true, false) changes only the header labels; the one for (false, true)
        // below changes only the footer labels.
        ILoadingLayout startLabels = prlv
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在载入...");// 刷新时
        startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
        ILoadingLayout endLabels = prlv
                .getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在载入...");// 刷新时
        endLabels.setReleaseLabel("放开加载更多...");// 上拉达到一定距离时，显示的提示
    }

    protected void setPrlvListener() {
        prlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting page first makes getData fetch page one, and parseCommonData then
                // clears the old items.
                page = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page is left as the last non-empty response set it, so this requests the
                // following page.
                getData();
            }
        });
        prlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClickPrlv(parent, view, position, id);
            }
        });
    }

    protected void onItemClickPrlv(AdapterView<?> parent, View view, int position, long id) {

    }

    protected void showComplete(int page) {
        // Only pages after the first show the completed-data toast.
        if (page > 1)
            toast(getString(R.string.completed_data));
    }

    protected void refresh() {
        page = 1;
        getData();
    }


    protected void showDataResult(int size, int page) {
        // With items, only pages above 1 show the completed toast. With no items, any page other
        // than 1 shows no-more-data. An empty first page shows no toast at all.
        if (size > 0) {
            if (page != 1) {
                if (page > 1) {
                    toast(getString(R.string.completed_data));
                }
            }
        } else {
            if (page != 1) {
                toast(getString(R.string.no_more_data));
            }
        }
    }


    public void showLoadingFull(boolean isShow) {
        // Skipped when initView has not run or the layout has no layout_loading view.
        if (view_loading != null)
            view_loading.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 解析通用数据
     *
     * @param data
     */
    protected void parseCommonData(List data) {
        // Example: page is 1 and 10 items arrive; the list is cleared, no toast appears, the items
        // are stored and page becomes 2. A later pull-up that returns 0 items shows no-more-data,
        // keeps page at 2 and leaves the list unchanged.
        if (page == 1)
            commonBeans.clear();
        // Called before page is incremented, so it reports on the page just loaded.
        showDataResult(data.size(), page);
        if (data.size() > 0) {
            page++;
            commonBeans.addAll(data);
        }
        refreshData();
    }

    protected abstract void getData();

    protected abstract BaseAdapter createAdapter();

    protected void refreshData() {
        // The adapter is created on the first refresh, once commonBeans holds the first data;
        // later refreshes only notify it.
        if (adapter == null) {
            adapter = createAdapter();
            prlv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    protected void clearData() {
        this.commonBeans.clear();
        refreshData();
    }

    /**
     * Stops the refresh animation at once and also hides the full-screen loading view.
     */
    public void RefreshComplete() {
        prlv.onRefreshComplete();
        showLoadingFull(false);
    }


    protected void refreshComplete() {
        // View.postDelayed runs the completion on the main thread after 100 ms, not immediately.
        prlv.postDelayed(new Runnable() {
            @Override
            public void run() {
                RefreshComplete();
            }
        }, 100);
    }

    /**
     * 显示分割线
     */
    protected void showDivide() {
        setDivide();
    }


    /**
     * 显示或隐藏分割线
     *
     * @param isShow
     */
    protected void showDivide(boolean isShow) {
        // Hiding sets the height to 0 and keeps the drawable, so showing again restores the
        // current divider.
        if (isShow)
            setDivide();
        else
            setDividerHeight(0);
    }

    protected void setDivide() {
        // ListView divider height is given in pixels, so this is 2 px.
        setDividerHeight(2);
    }

    protected void setDividerHeight(int height) {
        prlv.getRefreshableView().setDividerHeight(height);
    }

    /**
     * 如果Drawable 为Null代表使用默认的背景色
     *
     * @param drawable
     */
    protected void setDivide(Drawable drawable) {
        if (drawable == null) {
            prlv.getRefreshableView().setDivider(new ColorDrawable(getResources()
                    .getColor(R.color.gray_f0)));
        } else {
            prlv.getRefreshableView().setDivider(drawable);
        }
        // Set after setDivider, because ListView.setDivider replaces the height with the
        // drawable's intrinsic height.
        setDividerHeight(2);
    }
}
