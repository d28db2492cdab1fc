/*
 * Shows map library results for a filter passed in the launching intent under the key "bean".
 * setView adds a header and turns the filter into the keyWord, typeCodes and cropCodes strings
 * plus a readable summary. onLoaded then calls getData, which sends those strings with the current
 * page and hands the parsed MapLibBean list to parseCommonData. Pull-to-refresh is disabled. The
 * header's clear action closes the screen and posts an empty filter, which the search screen uses
 * to reset its selections.
 */
package com.solviza.gardencrop.fragment.maplib;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.CommonCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.MapLibAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.CropType;
import com.solviza.gardencrop.bean.MapLibBean;
import com.solviza.gardencrop.bean.MapLibSearchFilter;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapLibSearchResultFragment extends BaseRefreshListViewFragment {

    TextView tvSearch;
    private String keyWord = "";
    private String typeCodes = "";
    private String cropCodes = "";

    @Override
    protected void initPrlvView() {
        super.initPrlvView();
        getPrlv().setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        setView();
        getData();
    }

    private void setView() {
        View view = addTopView(R.layout.map_lib_search_result_top);
        tvSearch = (TextView) view.findViewById(R.id.tv_search);
        view.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is finished first. The post still reaches the search fragment,
                // which stays registered until its own onDestroy.
                getActivity().finish();
                EventBus.getDefault().post(new MapLibSearchFilter());
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            MapLibSearchFilter bean = (MapLibSearchFilter) bundle.getSerializable("bean");
            LogUtils.logLzg(JSON.toJSONString(bean));
            if (bean != null) {
                String searchSt = "";
                // Example: keyword "rose", one disease labelled "rust" and crops A (id 3) and B
                // (id 5) give cropCodes "3,5,". Once the trailing plus is cut below, the summary
                // reads "rose+rust+A+B".
                keyWord = bean.keyWord;
                if (!TextUtils.isEmpty(keyWord))
                    searchSt = keyWord + "+";
                if (bean.diseaseTypes.size() > 0) {
                    // Only the first disease is used, matching the single disease that the search
                    // screen keeps.
                    typeCodes = bean.diseaseTypes.get(0).id;
                    searchSt += bean.diseaseTypes.get(0).label + "+";
                }
                List<CropType> cropTypes = bean.cropTypes;
                if (cropTypes.size() > 0) {
                    for (int i = 0; i < cropTypes.size(); i++) {
                        cropCodes += cropTypes.get(i).id + ",";
                        searchSt += cropTypes.get(i).cropName + "+";
                    }
                }
                // Each part adds a trailing plus, so the last one is removed. With no parts the
                // summary stays empty.
                if (searchSt.endsWith("+"))
                    searchSt = searchSt.substring(0, searchSt.length() - 1);
                tvSearch.setText("搜索条件：" + searchSt);
            }
        }
    }

    @Override
    protected void getData() {
        OkGoRequest.get().searchMapLibList(keyWord, typeCodes, cropCodes, page, new CommonCallback(){
            @Override
            public void onSucess(String data) {
                List<MapLibBean> mapOnlineBeans = JSON.parseArray(data, MapLibBean.class);
                parseCommonData(mapOnlineBeans);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // RefreshComplete is placed in onAfter, after the parent's handling, rather than
                // only in onSucess.
                RefreshComplete();
            }
        });
    }

    @Override
    protected BaseAdapter createAdapter() {
        // The adapter is built over the base class's commonBeans list.
        return new MapLibAdapter(getContext(), commonBeans);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();ButterKnife.unbind(this);
    }

}
