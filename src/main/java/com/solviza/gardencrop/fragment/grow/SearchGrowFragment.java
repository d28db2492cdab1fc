/*
 * Builds the grow log search screen: a keyword box, two multi-select tag rows for planting parts
 * and crop types loaded from the server, and a row of recent searches read through SpManager. A
 * search becomes a SearchGrowParam, type 0 for typed text or type 1 for the checked tags, with
 * their ids joined by commas and their names by " + ". Searches with text or checked tags are put
 * at the front of the stored history, and the history row is rebuilt. Every search then opens the
 * result screen with the farm and plot ids from the intent. A CloseSearchGrowLogEvent finishes the
 * hosting activity.
 */
package com.solviza.gardencrop.fragment.grow;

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
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.CropType;
import com.solviza.gardencrop.bean.Part;
import com.solviza.gardencrop.bean.SearchGrowParam;
import com.solviza.gardencrop.event.CloseSearchGrowLogEvent;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.SpManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.SearchView;
import com.solviza.gardencrop.view.SearchView_;
import com.solviza.gardencrop.widget.autoFlow.AutoFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class SearchGrowFragment<T> extends FragmentBase implements SearchView.OnSearchListener {

    /**
     * 搜索view
     */
    @ViewById(R.id.view_search)
    SearchView_ searchView;

    /**
     * 种植环节
     */
    @ViewById(R.id.fl_execution)
    AutoFlowLayout partFl;

    /**
     * 种植类别
     */
    @ViewById(R.id.fl_work_cate)
    AutoFlowLayout cateFl;

    /**
     * 最近搜索
     */
    @ViewById(R.id.fl_history)
    AutoFlowLayout historyFl;

    private LayoutInflater mLayoutInflater;

    /**
     * Positions of the checked tags in parts and cropTypes, rebuilt from scratch on each search.
     */
    private List<Integer> partPos = new ArrayList<>();
    private List<Integer> catePos = new ArrayList<>();
    private List<Part> parts;
    private List<CropType> cropTypes;
    private List<View> partViews;
    private List<View> cateViews;
    private List<String> partIds = new ArrayList<>();
    private List<String> typeIds = new ArrayList<>();
    /**
     * Comma-joined ids of the checked tags, or null when none are checked.
     */
    private String partIdStr;
    private String typeIdStr;
    /**
     * Saved history, newest first because saveData inserts at index 0; history clicks index into
     * it directly.
     */
    private List<SearchGrowParam> searchGrowParams;
    /**
     * Labels of all checked parts and then crop types, joined into the search text of a type 1
     * search.
     */
    private List<String> names = new ArrayList<>();
    private String farmId;
    private String landId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so the close event only reaches a fragment
        // whose view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_search_grow;
    }

    @Override
    protected void onLoaded() {

    }

    @AfterViews
    public void AfterViews() {
        // Without an intent, no listeners, tags or history are set up.
        if (getIntent() != null) {
            farmId = getIntent().getStringExtra("farmId");
            landId = getIntent().getStringExtra("landId");
            searchView.setOnSearchListener(this);
            searchView.setHint("请输入测量指标搜索");
            mLayoutInflater = LayoutInflater.from(getActivity());
            //设置标签可多选
            cateFl.setMultiChecked(true);
            partFl.setMultiChecked(true);
            setHistorydata();
            historyFl.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    IntentManager.goSearchGrowResultView(farmId, landId, searchGrowParams.get(position),
                            getContext());
                }
            });
            // Both requests fill their tag rows asynchronously. onSearch indexes parts and
            // cropTypes by tag position, so a row's tags exist only after its request has filled
            // the list.
            queryListPlantPartLog();
            getListCropsType();
        }
    }

    /**
     * 查询搜索历史数据
     */
    private void setHistorydata() {
        historyFl.removeAllViews();
        searchGrowParams = SpManager.getSearchGrow(getContext());
        if (searchGrowParams != null) {
            List<T> list = (List<T>) searchGrowParams;
            // At most six entries are shown. For example, nine saved searches display only the
            // newest six, though all nine stay stored.
            if (searchGrowParams.size() >= 6) {
                list = (List<T>) searchGrowParams.subList(0, 6);
            }
            fillFlowLayout(list, historyFl);
        }
    }

    /**
     * Inflates one sub_item per element and labels it by runtime type: the crop name for CropType,
     * the part name for Part, the string itself, or the search text for SearchGrowParam. A null or
     * empty list adds nothing. Items are appended without clearing, so setHistorydata clears the
     * row before refilling it.
     */
    private void fillFlowLayout(List<T> processNames, AutoFlowLayout view) {
        if (processNames == null || processNames.isEmpty()) {
            return;
        }
        for (int i = 0; i < processNames.size(); i++) {
            T modal = processNames.get(i);
            View item = mLayoutInflater.inflate(R.layout.sub_item, null);
            TextView tvAttrTag = (TextView) item.findViewById(R.id.tv_attr_tag);
            if (modal instanceof CropType) {
                tvAttrTag.setText(((CropType) modal).getCropName());
            }
            if (modal instanceof Part) {
                tvAttrTag.setText(((Part) modal).getPlantPartName());
            }
            if (modal instanceof String) {
                tvAttrTag.setText((String) modal);
            }
            if (modal instanceof SearchGrowParam) {
                tvAttrTag.setText(((SearchGrowParam) modal).getSearchTxt());
            }
            view.addView(item);
        }
    }

    @Override
    public void onTextChanged(String text) {

    }

    @Override
    public void onSearch(String text) {

        // A typed keyword becomes a type 0 search and is saved, and the history row is rebuilt.
        if (!TextUtils.isEmpty(text)) {
            SearchGrowParam searchGrowParam = new SearchGrowParam();
            searchGrowParam.setSearchTxt(text);
            searchGrowParam.setType(0);
            saveData(searchGrowParam);
            setHistorydata();
            IntentManager.goSearchGrowResultView(farmId, landId, searchGrowParam, getContext());
        } else {
            partViews = partFl.getCheckedViews();
            cateViews = cateFl.getCheckedViews();
            // Resetting every buffer first keeps selections from an earlier search out of this
            // one.
            partPos.clear();
            catePos.clear();
            partIds.clear();
            typeIds.clear();
            names.clear();
            partIdStr = null;
            typeIdStr = null;

            if (partViews != null && !partViews.isEmpty()) {
                for (View view : partViews) {
                    // Each checked view's tag is read as an Integer index into parts.
                    partPos.add((Integer) view.getTag());
                }
                if (!partPos.isEmpty()) {
                    for (int pos : partPos) {
                        partIds.add(parts.get(pos).getId());
                        names.add(parts.get(pos).getPlantPartName());
                    }
                    // Example: checked parts with ids "3" and "7" give partIdStr "3,7".
                    partIdStr = Joiner.on(",").join(partIds);
                }
            }

            if (cateViews != null && !cateViews.isEmpty()) {
                for (View view : cateViews) {
                    catePos.add((Integer) view.getTag());
                }
                if (!catePos.isEmpty()) {
                    for (int pos : catePos) {
                        typeIds.add(cropTypes.get(pos).getId());
                        names.add(cropTypes.get(pos).getCropName());
                    }
                    typeIdStr = Joiner.on(",").join(typeIds);
                }
            }

            SearchGrowParam searchGrowParam = new SearchGrowParam();
            searchGrowParam.setPartIds(partIdStr);
            searchGrowParam.setCropTypeIds(typeIdStr);
            searchGrowParam.setType(1);
            // Example: checked parts Root and Leaf with crop type Tomato give "Root + Leaf +
            // Tomato". With nothing checked the text is "" and both id strings are null, so
            // history is left alone, but the result screen still opens.
            searchGrowParam.setSearchTxt(Joiner.on(" + ").join(names));
            if (!names.isEmpty()) {
                saveData(searchGrowParam);
                setHistorydata();
            }
            IntentManager.goSearchGrowResultView(farmId, landId, searchGrowParam, getContext());
        }
    }

    /**
     * Creates the list on first use, prepends the new search, and stores the whole list as JSON.
     * Nothing is trimmed here; only the display is capped at six.
     */
    private void saveData(SearchGrowParam searchGrowParam) {
        if (searchGrowParams == null) {
            searchGrowParams = new ArrayList<>();
        }
        searchGrowParams.add(0, searchGrowParam);
        SpManager.saveSearchGrow(getContext(), JSON.toJSONString(searchGrowParams));
    }


    private void queryListPlantPartLog() {
        OkGoRequest.get().queryListPlantPartLog(1, "999", new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                // Parts come from the response's "list" key and become the part tag row in list
                // order, so tag positions line up with this list.
                parts = JSON.parseArray(jsonObject.getString("list"), Part.class);
                fillFlowLayout((List<T>) parts, partFl);
            }
        });
    }

    private void getListCropsType() {
        OkGoRequest.get().getListCropsType("", "", 1, "999", new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                // Crop types are read the same way, and their order fixes the positions that
                // onSearch looks up in cropTypes.
                cropTypes = JSON.parseArray(jsonObject.getString("list"), CropType.class);
                fillFlowLayout((List<T>) cropTypes, cateFl);
            }
        });
    }

    @Subscribe
    public void CloseSearchGrowLogEvent(CloseSearchGrowLogEvent event) {
        // Posted by the result screen's clear action, so this search screen closes along with it.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
