/*
 * Shows the service item catalogue and returns exactly one item, chosen with a single tap. setData
 * builds the adapter over beans, installs the row click handler and starts the fetch; the fetch
 * callback fills beans and attaches the adapter. A tap wraps the tapped item in a one-element list
 * and returns it as the activity result under "datas".
 */
package com.solviza.gardencrop.activity.serve.add;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.base.network.okgo.callback.LoadingCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ServePlanItemSingleAdapter;
import com.solviza.gardencrop.bean.ServePlanItem;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Description： ;服务项目单选
 */

public class ServePlanItemAddSingleActivity extends BaseTitleActivity {
    @Bind(R.id.lv_serve_item)
    ListView lvServeItem;
    ServePlanItemSingleAdapter adapter;
    List<ServePlanItem> beans = new ArrayList<>();

    @Override
    protected void setView() {
        setContentView(R.layout.act_serve_plan_item_add_single);
        setTitle("选择服务项目");
    }

    @Override
    protected void setData() {
        super.setData();
        adapter = new ServePlanItemSingleAdapter(getContext(), beans);
        lvServeItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent data = new Intent();
                ArrayList<ServePlanItem> servePlanItems = new ArrayList<>();
                // Row position i indexes beans, the list the adapter was built over. Taps can only
                // arrive after the callback has attached the adapter, by which time beans holds
                // the items.
                servePlanItems.add(beans.get(i));
                // An ArrayList lets putExtra take the list as a Serializable; one tapped row gives
                // a list of size one.
                data.putExtra("datas", servePlanItems);
                setResult(RESULT_OK, data);
                // The screen closes on the first tap, so no further choice can be made.
                finish();
            }
        });
        getServeItem();
    }

    private void getServeItem() {
        OkGoRequest.get().getServeItem(new LoadingCallback(getContext()) {
            @Override
            public void onSucess(String data) {

                List<ServePlanItem> items = JSON.parseArray(data, ServePlanItem.class);
                // Items are appended to beans, which starts empty; the adapter is attached only
                // afterwards.
                beans.addAll(items);
                lvServeItem.setAdapter(adapter);
            }
        });
    }
}
