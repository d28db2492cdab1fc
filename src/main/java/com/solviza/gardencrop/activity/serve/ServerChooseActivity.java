/*
 * Shows service staff (Mapper entries) fetched from the server, lets the user tick one or several,
 * and returns the ticked ones to the caller. setData builds the adapter over the shared beans list
 * and starts getServer, whose callback fills beans and attaches the adapter. The search view
 * filters beans by name into a new adapter, and clearing the search text restores the full list.
 * The confirm button collects the ticked entries from whichever adapter is current and returns
 * them, with the caller's position, as the activity result.
 */
package com.solviza.gardencrop.activity.serve;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.LoadingCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ServerChooseAdapter;
import com.solviza.gardencrop.bean.Mapper;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.SearchView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description： 服务人员选择 ;
 */

public class ServerChooseActivity extends BaseTitleActivity {

    @Bind(R.id.Search_View)
    SearchView SearchView;
    @Bind(R.id.lv_server)
    ListView lvServer;
    ServerChooseAdapter adapter;
    /**
     * Passed to each adapter through setSingle. It stays true only when no extras arrive, because
     * with extras a missing "single" key reads as false.
     */
    private boolean single = true;//是否单选

    List<Mapper> beans = new ArrayList<>();
    /**
     * Echoed back unchanged in the result. It is -1 when extras exist without the key, and 0 when
     * there are no extras at all.
     */
    private int position;

    @Override
    protected void setView() {
        setContentView(R.layout.act_server_choose);
        showRightButton(true, "确定");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            single = bundle.getBoolean("single");
            position = bundle.getInt("position", -1);

            if (single) {
                setTitle("选择服务人员");
            } else {
                setTitle("选择MAPPER负责人");
            }

        }

        SearchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onTextChanged(String s) {
                // Only an emptied field restores the full list, and only after the fetch has
                // filled beans; other text waits for onSearch.
                if (TextUtils.isEmpty(s) && beans.size() > 0) {
                    refreshData(beans);
                }
            }

            @Override
            public void onSearch(String s) {
                searchData(s);
            }
        });
    }

    /**
     * 确定按钮点击
     *
     * @param v
     */
    @Override
    protected void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        List<Mapper> beansChecked = getChecked();
        LogUtils.logLzg(beansChecked.toString());
        // An empty selection keeps the screen open with a toast instead of returning an empty
        // list.
        if (beansChecked.size() > 0) {
            Intent intent = new Intent();
            // The ticked list goes out as a Serializable extra under "datas", next to the
            // unchanged position.
            intent.putExtra("datas", (Serializable) beansChecked);
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("请选择服务人员");
        }

    }

    @Override
    protected void setData() {
        super.setData();
        // The adapter is created before any data exists, and it is attached to lvServer only once
        // getServer has filled beans.
        adapter = new ServerChooseAdapter(getContext(), beans);
        adapter.setSingle(single);
        getServer();
    }

    /**
     * 获取服务人员列表
     */
    private void getServer() {
        OkGoRequest.get().getServer(new LoadingCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                // Clearing first means a repeated fetch replaces the list instead of appending to
                // it.
                beans.clear();
                List<Mapper> mappers = JSON.parseArray(data, Mapper.class);
                beans.addAll(mappers);
                lvServer.setAdapter(adapter);
            }
        });
    }

    /**
     * 获取选中项
     *
     * @return
     */
    public List<Mapper> getChecked() {
        List<Mapper> beansChecked = new ArrayList<>();
        // Reads the current adapter's own list. After a search, that adapter is the one
        // refreshData built over the filtered list, so only ticks among those rows count.
        List<Mapper> datas = adapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).checked) {
                beansChecked.add(datas.get(i));
            }
        }
        return beansChecked;
    }


    /**
     * 搜索
     *
     * @param s
     */
    private void searchData(String s) {
        // Empty queries, and searches made before the fetch has returned, do nothing. Matching is
        // a plain substring test on mapperName: the query "ab" keeps "xaby" and drops "ba".
        if (!TextUtils.isEmpty(s) && beans.size() > 0) {
            ArrayList<Mapper> beans1 = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).mapperName.contains(s)) {
                    beans1.add(beans.get(i));
                }
            }
            if (beans1.size() > 0) {
                refreshData(beans1);
            } else {
                showToast("没有搜索结果");
            }
        }
    }

    public void refreshData(List<Mapper> mappers) {
        // A fresh adapter is built each time with the single or multiple mode reapplied. The field
        // is replaced so that getChecked reads the list now shown.
        adapter = new ServerChooseAdapter(getContext(), mappers);
        adapter.setSingle(single);
        lvServer.setAdapter(adapter);
    }
}
