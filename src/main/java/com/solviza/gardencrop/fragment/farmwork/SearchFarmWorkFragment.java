/*
 * Builds a search screen for farm work records with a free-text box, a row of past searches, a
 * single-choice completion filter, a multi-choice category list loaded from the server, and a
 * start and end date. On submit, onSearch either wraps the typed text as a type 0 SearchWorkParam
 * or builds a type 1 one from the chosen filters. It then usually puts that entry first in the
 * history stored through SpManager, redraws the history row, and opens the result screen with the
 * farmId and plantId read from the host intent. The code uses the Integer tag of each selected
 * chip as an index into completeModels or workCates, so chips must be added in list order. The
 * fragment is registered on EventBus from onCreateView to onDestroyView, and it finishes its
 * activity when a CloseSearchWorkEvent arrives.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvimex.basis.base.FragmentBase;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.CompleteModel;
import com.solviza.gardencrop.bean.SearchWorkParam;
import com.solviza.gardencrop.bean.WorkCate;
import com.solviza.gardencrop.event.CloseSearchWorkEvent;
import com.solviza.gardencrop.interfac.ChooseDateListener;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.SpManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.util.DataUtil;
import com.solviza.gardencrop.util.DatePickerUtil;
import com.solviza.gardencrop.view.SearchView;
import com.solviza.gardencrop.view.SearchView_;
import com.solviza.gardencrop.widget.autoFlow.AutoFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The type parameter T exists only for the casts that let lists of CompleteModel, WorkCate or
 * SearchWorkParam all pass through fillFlowLayout.
 */
@EFragment
public class SearchFarmWorkFragment<T> extends FragmentBase implements SearchView.OnSearchListener {

    @ViewById(R.id.view_search)
    SearchView_ searchView;
    @ViewById(R.id.fl_history)
    AutoFlowLayout historyFl;
    @ViewById(R.id.fl_execution)
    AutoFlowLayout completeFl;
    @ViewById(R.id.fl_work_cate)
    AutoFlowLayout workCateFl;
    @ViewById(R.id.tv_start_time)
    TextView tv_start_time;
    @ViewById(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * Read from the host intent in AfterViews and passed unchanged to every result screen launch.
     */
    private String farmId, plantId;

    private LayoutInflater mLayoutInflater;

    /**
     * Holds two entries with values "0" and "1", added in AfterViews; the selected completion
     * chip's tag indexes this list.
     */
    private List<CompleteModel> completeModels = new ArrayList<>();

    /**
     * Empty until the category request succeeds, then replaced by the parsed server list; onSearch
     * indexes it with checked chip tags.
     */
    private List<WorkCate> workCates = new ArrayList<>();
    private View completeView;
    private int completePos;
    private List<View> cateViews;
    /**
     * Scratch lists and fields from here down are cleared and rebuilt on every filter search in
     * onSearch.
     */
    private List<Integer> catePos = new ArrayList<>();
    private String completeState;
    private String startTime, endTime;
    /**
     * Comma-joined category ids, or null when no category is checked.
     */
    private String activityFirstIdsStr;
    /**
     * Labels of the chosen filters, joined with " + " into the history text.
     */
    private List<String> names = new ArrayList<>();
    /**
     * History with the newest entry at index 0; a history chip at position p opens entry p, which
     * matches because the row shows the first entries in the same order.
     */
    private List<SearchWorkParam> searchWorkParams;
    private List<String> activitySecIds = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroyView, so events reach the
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_search_farm_work;
    }

    @Override
    protected void onLoaded() {

    }

    @AfterViews
    public void AfterViews() {
        // Without a host intent the whole setup, including listeners and the category request, is
        // skipped.
        if (getIntent() != null) {
            farmId = getIntent().getStringExtra("farmId");
            plantId = getIntent().getStringExtra("plantId");

            mLayoutInflater = LayoutInflater.from(getActivity());
            searchView.setOnSearchListener(this);
            completeModels.add(new CompleteModel("未完成", "0"));
            completeModels.add(new CompleteModel("已完成", "1"));
            fillFlowLayout((List<T>) completeModels, completeFl);

            // Categories accept several checks, while the completion row is read as a single
            // selection.
            workCateFl.setMultiChecked(true);
            setHistorydata();

            historyFl.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    IntentManager.goSearchWorkResultView(farmId, plantId, searchWorkParams.get(position), getContext());
                }
            });

            // Category chips appear only after the request returns, so they can be added after the
            // other rows.
            queryActivitySeclevels();
        }
    }

    /**
     * Clears the row before refilling so repeated calls do not duplicate chips, and shows at most
     * six entries; for example, nine saved entries give subList(0, 6), entries 0 to 5. A null
     * history leaves the row empty.
     */
    private void setHistorydata() {
        historyFl.removeAllViews();
        searchWorkParams = SpManager.getSearchWork(getContext());
        if (searchWorkParams != null) {
            fillFlowLayout(searchWorkParams.size() >= 6 ? (List<T>) searchWorkParams.subList(0, 6) : (List<T>) searchWorkParams, historyFl);
        }
    }

    /**
     * Each picker stores the chosen date string and shows it; the dates persist until picked again
     * and are only compared in onSearch.
     */
    @Click({R.id.ll_start_time, R.id.ll_end_time})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_start_time:
                DatePickerUtil.chooseDate(getContext(), new ChooseDateListener() {
                    @Override
                    public void chooseDate(String date) {
                        startTime = date;
                        tv_start_time.setText(startTime);
                    }
                });
                break;
            case R.id.ll_end_time:
                DatePickerUtil.chooseDate(getContext(), new ChooseDateListener() {
                    @Override
                    public void chooseDate(String date) {
                        endTime = date;
                        tv_end_time.setText(endTime);
                    }
                });
                break;
        }
    }


    /**
     * Appends one inflated sub_item chip per element, labelled by the element's runtime type; it
     * does not clear the layout first. A null or empty list adds nothing.
     */
    private void fillFlowLayout(List<T> processNames, AutoFlowLayout view) {
        if (processNames != null && !processNames.isEmpty()) {
            for (int i = 0; i < processNames.size(); i++) {
                T modal = processNames.get(i);
                View item = mLayoutInflater.inflate(R.layout.sub_item, null);
                TextView tvAttrTag = ((TextView) item.findViewById(R.id.tv_attr_tag));
                if (modal instanceof CompleteModel) {
                    tvAttrTag.setText(((CompleteModel) modal).getName());
                }
                if (modal instanceof WorkCate) {
                    tvAttrTag.setText(((WorkCate) modal).getName());
                }
                if (modal instanceof String) {
                    tvAttrTag.setText((String) modal);
                }
                if (modal instanceof SearchWorkParam) {
                    tvAttrTag.setText(((SearchWorkParam) modal).getSearchTxt());
                }
                view.addView(item);
            }
        }
    }

    private void queryActivitySeclevels() {
        OkGoRequest.get().queryActivityOnelevels(1, 999, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                workCates = JSON.parseArray(jsonObject.getString("list"), WorkCate.class);
                fillFlowLayout((List<T>) workCates, workCateFl);
            }

        });
    }

    @Override
    public void onTextChanged(String text) {

    }

    @Override
    public void onSearch(String text) {

        // Non-empty text makes a keyword search of type 0 that ignores all filters and is always
        // saved to history.
        if (!TextUtils.isEmpty(text)) {
            SearchWorkParam searchWorkParam = new SearchWorkParam();
            searchWorkParam.setType(0);
            searchWorkParam.setSearchTxt(text);
            saveData(searchWorkParam);
            setHistorydata();
            IntentManager.goSearchWorkResultView(farmId, plantId, searchWorkParam, getContext());
        } else {
            completeView = completeFl.getSelectedView();
            cateViews = workCateFl.getCheckedViews();
            // Clearing first stops ids and labels from the previous search leaking into this one.
            catePos.clear();
            names.clear();
            activitySecIds.clear();
            activityFirstIdsStr = null;
            // The completion filter applies only when a view exists and is still selected;
            // otherwise the empty string stands for no completion filter.
            if (completeView != null && completeView.isSelected()) {
                completePos = (Integer) completeView.getTag();
                completeState = completeModels.get(completePos).getValue();
                names.add(completeModels.get(completePos).getName());
            } else {
                completeState = "";
            }

            // Example: checked chips with tags 2 and 0 give activitySecIds [id of 2, id of 0],
            // joined as "id2,id0", and their names are added in the same order after any
            // completion label.
            if (cateViews != null && !cateViews.isEmpty()) {
                for (View view : cateViews) {
                    catePos.add((Integer) view.getTag());
                }
                if (!catePos.isEmpty()) {
                    for (Integer pos : catePos) {
                        activitySecIds.add(workCates.get(pos).getId());
                        names.add(workCates.get(pos).getName());
                    }
                    activityFirstIdsStr = Joiner.on(",").join(activitySecIds);
                }
            }

            // Dates are compared only when both are set; a later start shows a toast and nothing
            // is saved or opened, while a single date passes unchecked.
            if (!Strings.isNullOrEmpty(startTime) && !Strings.isNullOrEmpty(endTime) && DataUtil.isDateOneBigger(startTime, endTime)) {
                toast("开始时间大于结束时间");
            } else {
                SearchWorkParam searchWorkParam = new SearchWorkParam();
                searchWorkParam.setActivityFirstId(activityFirstIdsStr);
                searchWorkParam.setCompleteState(completeState);
                searchWorkParam.setType(1);
                searchWorkParam.setEndTime(endTime);
                searchWorkParam.setStartTime(startTime);
                // For example, a completion label plus categories A and B gives "label + A + B";
                // dates add nothing to the text.
                searchWorkParam.setSearchTxt(Joiner.on(" + ").join(names));
                // History is written only when a completion state or category was chosen, so a
                // dates-only or empty search opens results without a history entry.
                if (!names.isEmpty()) {
                    saveData(searchWorkParam);
                    setHistorydata();
                }
                IntentManager.goSearchWorkResultView(farmId, plantId, searchWorkParam, getContext());
            }
        }
    }

    /**
     * Creates the list when no history was loaded, inserts at the front, and writes the whole list
     * back as one JSON string.
     */
    private void saveData(SearchWorkParam searchWorkParam) {
        if (searchWorkParams == null) {
            searchWorkParams = new ArrayList<>();
        }
        searchWorkParams.add(0, searchWorkParam);
        SpManager.saveSearchWork(getContext(), JSON.toJSONString(searchWorkParams));
    }

    /**
     * Posted by the result screen's clear action, so both screens close together.
     */
    @Subscribe
    public void CloseSearchWorkEvent(CloseSearchWorkEvent event) {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


}
