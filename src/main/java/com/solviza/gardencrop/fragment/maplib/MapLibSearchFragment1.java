/*
 * An alternate search screen on the same layout that keeps the chosen filters as id strings
 * instead of bean lists. onLoaded wires the search box and builds the history, disease and crop
 * tag lists. It then requests the tags from the server, and parseFilterData fills the adapters.
 * The disease listener stores one id in typeCodes, and the crop listener joins the selected ids
 * into cropCodes; goSearch checks the keyword together with these two strings. The history tags
 * are a fixed list of six terms.
 */
package com.solviza.gardencrop.fragment.maplib;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.CommonCallback;
import com.solviza.base.view.flowtag.FlowTagLayout;
import com.solviza.base.view.flowtag.OnTagClickListener;
import com.solviza.base.view.flowtag.OnTagSelectListener;
import com.solviza.base.view.flowtag.TagAdapter;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.CropTagAdapter;
import com.solviza.gardencrop.adapter.DiseaseTagAdapter;
import com.solviza.gardencrop.bean.CropType;
import com.solviza.gardencrop.bean.DiseaseType;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.SearchView;

import java.util.ArrayList;
import java.util.List;

public class MapLibSearchFragment1 extends BaseFragment {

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
     * Id of the selected disease, or empty when none is selected.
     */
    private String typeCodes = "";
    /**
     * Selected crop ids, each followed by a comma, for example "3,5,"; empty when no crop is
     * selected.
     */
    private String cropCodes = "";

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
                MapLibSearchFragment1.this.keyWord = keyWord;
            }

            @Override
            public void onSearch(String keyWord) {
                MapLibSearchFragment1.this.keyWord = keyWord;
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

    /**
     * 从服务器获取标签
     */
    private void getFilterData() {
        // The tag adapters are created by the init calls in onLoaded before this request, and
        // parseFilterData fills them on success.
        OkGoRequest.get().getMapLibFilter(new CommonCallback() {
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
        // Expects an object with diseaseTypeList and cropsTypeList array fields. Each array is
        // parsed into beans and passed to its adapter, and then the layout's selection is reset.
        JSONObject jsonObject = JSON.parseObject(data);
        String diseaseTypeList = jsonObject.getString("diseaseTypeList");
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
        historyTagAdapter = new TagAdapter<>(getContext());
        ftlHistory.setAdapter(historyTagAdapter);
        // Must come after historyTagAdapter is created, because initHistoryData adds to it
        // directly.
        initHistoryData();
        ftlHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // A Snackbar echoes the tapped entry before the keyword is copied into the search
                // box and searched.
                Snackbar.make(view,"历史:" + parent.getAdapter().getItem(position), Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                keyWord = parent.getAdapter().getItem(position) + "";
                searchView.getSearchEditText().setText(keyWord);
                goSearch();
            }
        });
    }

    /**
     * 开始搜索
     */
    private void goSearch() {
        // The toast appears only when keyword, typeCodes and cropCodes are all empty. A selected
        // disease alone, which sets typeCodes, skips it.
        if (TextUtils.isEmpty(keyWord) && TextUtils.isEmpty(typeCodes) && TextUtils.isEmpty(cropCodes))  {
            toast("请添加搜索条件");
        }
    }

    private void initHistoryData() {
        // The six fixed terms below become the history tags. They are added once, from
        // initHistorySearch.
        List<String> dataSource = new ArrayList<String>();
        dataSource.add("芒果");
        dataSource.add("葡萄");
        dataSource.add("香蕉");
        dataSource.add("虫害");
        dataSource.add("营养缺素");
        dataSource.add("疑难杂症");
        historyTagAdapter.onlyAddAll(dataSource);
    }

    private DiseaseTagAdapter sicknessTagAdapter;

    private void initSicknessFilter() {
        ftlSickness.setTagCheckedMode(1);
        sicknessTagAdapter = new DiseaseTagAdapter(getContext());
        ftlSickness.setAdapter(sicknessTagAdapter);
        ftlSickness.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // Only the first selected index counts, so typeCodes holds a single id.
                    DiseaseType item = (DiseaseType) sicknessTagAdapter.getItem(selectedList.get(0));
                    typeCodes = item.id;
                    LogUtils.logLzg("选择病害：" + JSON.toJSONString(item));
                } else {
                    // Emptying typeCodes lets goSearch treat the disease filter as unset.
                    typeCodes = "";
                    Snackbar.make(parent, "没有选择标签", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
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
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // Reset before the loop so ids do not pile up across selection changes.
                    // Selected crops with ids 3 and 5 give "3,5,".
                    cropCodes = "";
                    for (int i : selectedList
                            ) {
                        CropType item = (CropType) cropTagAdapter.getItem(i);

                        // sb only builds a log line of id-name pairs, such as "3-A:5-B:".
                        sb.append(item.id + "-" + item.cropName);
                        sb.append(":");
                        cropCodes += item.id + ",";
                    }
                    LogUtils.logLzg("选择作物：" + sb.toString());
                } else {
                    // An empty crop selection clears cropCodes and shows a Snackbar.
                    cropCodes = "";
                    Snackbar.make(parent, "没有选择标签", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
            }
        });
    }
}
