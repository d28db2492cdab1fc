/*
 * Shows the map library tab on the shared paged refresh-list base. onLoaded adds a title bar whose
 * search icon opens a separate search screen, hides the divider, shows a full-screen loader and
 * calls getData. getData requests the current page and hands the parsed list to parseCommonData.
 * onAfter then ends the refresh, and the adapter displays the commonBeans list kept by the base
 * class.
 */
package com.solviza.gardencrop.fragment.tab;

import android.view.View;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.solviza.base.network.okgo.callback.CommonCallback;
import com.solviza.base.view.titlebar.SimpleTitleBar;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.activity.maplib.MapLibSearchActivity;
import com.solviza.gardencrop.adapter.MapLibAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.MapLibBean;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

public class MapLibFragment extends BaseRefreshListViewFragment<MapLibBean> {

    @Override
    protected void onLoaded() {
        super.onLoaded();
        addTitle();
        showDivide(false);
        showLoadingFull(true);
        getData();
    }

    private void addTitle() {
        View view = addTopView(R.layout.titlebar_main);
        SimpleTitleBar titlebar = view.findViewById(R.id.titlebar);

        titlebar.setTitle(R.string.tab_lib);
        titlebar.setRightImage(R.mipmap.search_white);
        titlebar.setListener(new SimpleTitleBar.OnTitleBarListener() {

            @Override
            public void clickRightImage(View view) {
                IntentManager.go(getContext(), MapLibSearchActivity.class);
            }
        });
        // The inline search view stays hidden because searching happens in MapLibSearchActivity.
        showSearchView(false);
    }

    @Override
    protected void getData() {
        getMapLibListData();
    }

    /**
     * 地图库
     */
    private void getMapLibListData() {
        // The page number comes from the base class, so each page load or refresh is just another
        // call with the current page.
        OkGoRequest.get().getMapLibList(page, new CommonCallback() {
            @Override
            public void onSucess(String jsonData) {
                List<MapLibBean> mapOnlineBeans = JSON.parseArray(jsonData, MapLibBean.class);
                parseCommonData(mapOnlineBeans);
            }

            @Override
            public void onAfter(String jsonData, Exception e) {
                super.onAfter(jsonData, e);
                RefreshComplete();
            }
        });
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new MapLibAdapter(getContext(), commonBeans);
    }
}
