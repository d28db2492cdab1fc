/*
 * Builds the map library search screen, where a query is made from a typed keyword, at most one
 * disease tag and any number of crop tags. onLoaded wires the search box and creates the three tag
 * lists and their adapters before it requests the disease and crop tags; parseFilterData fills
 * those adapters when the response arrives. Tag listeners and the search box write into the shared
 * keyWord, diseaseTypes and cropTypes fields. goSearch packs those fields into a
 * MapLibSearchFilter and opens the result screen. History is stored through UserManager and
 * reloaded on each onStart, and an empty filter posted on the EventBus resets the selections.
 */
package com.solviza.gardencrop.fragment.maplib;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.base.view.flowtag.FlowTagLayout;
import com.solviza.base.view.flowtag.OnTagClickListener;
import com.solviza.base.view.flowtag.OnTagSelectListener;
import com.solviza.base.view.flowtag.TagAdapter;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.CropTagAdapter;
import com.solviza.gardencrop.adapter.DiseaseTagAdapter;
import com.solviza.gardencrop.bean.CropType;
import com.solviza.gardencrop.bean.DiseaseType;
import com.solviza.gardencrop.bean.MapLibSearchFilter;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.SearchView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MapLibSearchFragment extends BaseFragment {

    @Bind(R.id.Search_View)
    SearchView searchView;
    @Bind(R.id.ftl_history)
    FlowTagLayout ftlHistory;
    @Bind(R.id.ftl_sickness)
    FlowTagLayout ftlSickness;
    @Bind(R.id.ftl_crop)
    FlowTagLayout ftlCrop;
    @Bind(R.id.bt_clear_all)
    Button btClearAll;

    private String keyWord = "";
    /**
     * Holds at most one disease because the sickness listener keeps only the first selected index.
     */
    public List<DiseaseType> diseaseTypes = new ArrayList<>();
    public List<CropType> cropTypes = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.fg_map_lib_search;
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        searchView.setHint("请输入关键词搜索");
        searchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onTextChanged(String keyWord) {
                MapLibSearchFragment.this.keyWord = keyWord;
            }

            @Override
            public void onSearch(String keyWord) {
                MapLibSearchFragment.this.keyWord = keyWord;
                // The keyword is saved before searching, so the history reload in the next onStart
                // includes it.
                UserManager.get().saveMapLibSearchHistory(getContext(), MapLibSearchFragment.this.keyWord);
                goSearch();
            }
        });
        // 搜索历史列表
        initHistorySearch();
        // 疾病标签列表
        initSicknessFilter();
        // 作物标签列表
        initCropFilter();
        // 获取网络标签数据
        getFilterData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the history tags every time the fragment starts, picking up keywords saved by
        // onSearch.
        initHistoryData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy. It is not tied to the view, so the clear
        // event from the result screen still reaches this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 结果页"清除"发出的空条件：清空本页已选的条件
     */
    @Subscribe
    public void onEvent(MapLibSearchFilter filter) {
        // Any posted MapLibSearchFilter triggers this reset, whatever it contains. The selection
        // lists and the tag layouts are both cleared, so goSearch and the visible tags agree
        // afterwards.
        searchView.getSearchEditText().setText("");
        diseaseTypes.clear();
        cropTypes.clear();
        ftlSickness.clearAllOption();
        ftlCrop.clearAllOption();
    }

    /**
     * 从服务器获取标签
     */
    private void getFilterData() {
        // Only onSucess is overridden, so the tags are filled only from a successful response.
        OkGoRequest.get().getMapLibFilter(new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                parseFilterData(data);
            }
        });
    }

    /**
     * 解析筛选器数据
     * @param data
     */
    private void parseFilterData(String data) {
        // Runs inside the network callback and relies on onLoaded having created
        // sicknessTagAdapter and cropTagAdapter before the request was sent.
        JSONObject jsonObject = JSON.parseObject(data);
        String diseaseTypeList = jsonObject.getString("diseaseTypeList");
        // These locals shadow the fields of the same name. The server lists only feed the adapters
        // and leave the user's selection lists untouched.
        List<DiseaseType> diseaseTypes = JSON.parseArray(diseaseTypeList, DiseaseType.class);
        sicknessTagAdapter.onlyAddAll(diseaseTypes);
        ftlSickness.clearAllOption();
        String cropsTypeList = jsonObject.getString("cropsTypeList");
        List<CropType> cropTypes = JSON.parseArray(cropsTypeList, CropType.class);
        cropTagAdapter.onlyAddAll(cropTypes);
        ftlCrop.clearAllOption();
    }

    private TagAdapter<String> historyTagAdapter;

    /**
     * 搜索历史列表
     */
    private void initHistorySearch() {
        // Created before initHistoryData runs, because that method fills the adapter only when it
        // is non-null.
        historyTagAdapter = new TagAdapter<>(getContext());
        ftlHistory.setTagCheckedMode(0);
        ftlHistory.setAdapter(historyTagAdapter);
        initHistoryData();
        ftlHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // The tapped item becomes text through string concatenation, is shown in the
                // search box and is searched directly. This path does not save history again.
                keyWord = parent.getAdapter().getItem(position) + "";
                searchView.getSearchEditText().setText(keyWord);
                LogUtils.logLzg("搜索：" + keyWord);
                goSearch();
            }
        });
    }

    private void initHistoryData() {
        List<String> keyWords = UserManager.get().getMapLibSearchHistory(getContext());
        // An empty history hides the tag layout. A non-empty one shows the layout and replaces the
        // adapter contents, which is skipped while the adapter is still null.
        if (keyWords.size() > 0) {
            ftlHistory.setVisibility(View.VISIBLE);
            if (historyTagAdapter != null) {
                historyTagAdapter.clearAndAddAll(keyWords);
            }
        } else {
            ftlHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 开始搜索
     */
    private void goSearch() {
        // Refuses only when all three conditions are empty. For example, an empty keyword with one
        // crop selected still opens the result screen.
        if (TextUtils.isEmpty(keyWord) && diseaseTypes.size() <= 0 && cropTypes.size() <= 0)  {
            toast("请添加搜索条件");
        } else {
            MapLibSearchFilter filter = new MapLibSearchFilter();
            filter.keyWord = keyWord;
            // At this point the filter refers to the same list objects that the tag listeners keep
            // editing; no copy is made here.
            filter.diseaseTypes = diseaseTypes;
            filter.cropTypes = cropTypes;
            LogUtils.logLzg("搜索条件：" + JSON.toJSONString(filter));
            IntentManager.goMapLibSearchResult(getContext(), filter);
        }
    }

    private DiseaseTagAdapter sicknessTagAdapter;

    private void initSicknessFilter() {
        ftlSickness.setTagCheckedMode(1);
        sicknessTagAdapter = new DiseaseTagAdapter(getContext());
        ftlSickness.setAdapter(sicknessTagAdapter);
        ftlSickness.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Only the first selected index is used. A null or empty selection empties
                // diseaseTypes.
                if (selectedList != null && selectedList.size() > 0) {
                    Integer integer = selectedList.get(0);
                    DiseaseType item = (DiseaseType) sicknessTagAdapter.getItem(integer);
                    diseaseTypes.clear();
                    diseaseTypes.add(item);
                    LogUtils.logLzg("选择病害：" + JSON.toJSONString(item));
                } else {
                    diseaseTypes.clear();
                }
            }
        });
    }

    private CropTagAdapter cropTagAdapter;

    /**
     * 作物标签初始化
     */
    private void initCropFilter() {
        ftlCrop.setTagCheckedMode(2);
        cropTagAdapter = new CropTagAdapter(getContext());
        ftlCrop.setAdapter(cropTagAdapter);
        ftlCrop.clearAllOption();
        ftlCrop.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Cleared first and then refilled from every selected index, so after each change
                // cropTypes mirrors the selection. For example, indices [0, 2] give the adapter's
                // first and third crops.
                cropTypes.clear();
                if (selectedList != null && selectedList.size() > 0) {
                    for (int i : selectedList
                            ) {
                        CropType item = (CropType) cropTagAdapter.getItem(i);
                        cropTypes.add(item);
                    }
                    LogUtils.logLzg("选择作物：" + JSON.toJSONString(cropTypes));
                }
            }
        });
    }
}
