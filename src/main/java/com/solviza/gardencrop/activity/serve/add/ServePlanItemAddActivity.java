/*
 * Lets the user pick one or more service items for a farm before a detailed plan is drawn up. The
 * farm arrives as a serializable "farm" extra. setData fetches the item catalogue, which is shown
 * once it arrives, and a select-all check box sets every item's checked flag at once. The next
 * button gathers the ticked items from beans, hands them with the farm to
 * IntentManager.goServePlanDetailAdd, and closes this screen.
 */
package com.solviza.gardencrop.activity.serve.add;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.LoadingCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ServePlanItemAdapter;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.bean.ServePlanItem;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.ChooseFarmViewSecond;

import java.util.ArrayList;
import java.util.List;

/**
 * Description： 服务计划项选择 ;
 */

public class ServePlanItemAddActivity extends BaseTitleActivity {

    @Bind(R.id.tv_farm_name)
    TextView tvFarmName;
    @Bind(R.id.cb_choose_all)
    CheckBox cbChooseAll;
    @Bind(R.id.lv_serve_item)
    ListView lvServeItem;
    ServePlanItemAdapter adapter;
    @Bind(R.id.ll_top)
    LinearLayout ll_top;
    @Bind(R.id.ChooseFarmView)
    ChooseFarmViewSecond chooseFarmView;//顶部地块选择布局
    List<ServePlanItem> beans = new ArrayList<>();
    private Farm farm;

    @Override
    protected void setView() {
        setContentView(R.layout.act_serve_plan_item_add);
        setTitle("选择服务项目");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // farm stays null when the activity starts without extras, and it is passed on as null
            // in that case.
            farm = (Farm) bundle.getSerializable("farm");
        }

        showRightButton(true,"下一步");
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    protected void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        List<ServePlanItem> beansChecked = getChecked();
        LogUtils.logLzg(beansChecked.toString());
        // Nothing is opened when no item is ticked; the user gets a toast and stays here.
        if (beansChecked.size() > 0) {
            IntentManager.goServePlanDetailAdd(getContext(), beansChecked, farm);
            finish();
        } else {
            showToast("请选择服务项目");
        }
    }

    @Override
    protected void setData() {
        super.setData();
        // The adapter wraps beans now, but it is attached to lvServeItem only in the fetch
        // callback, after beans is filled.
        adapter = new ServePlanItemAdapter(getContext(), beans);
        getServeItem();

    }

    private void getServeItem() {
        OkGoRequest.get().getServeItem(new LoadingCallback(getContext()) {
            @Override
            public void onSucess(String data) {

                List<ServePlanItem> items = JSON.parseArray(data, ServePlanItem.class);
                // Items are appended to beans, which starts empty; getServeItem is called only
                // from setData.
                beans.addAll(items);
                lvServeItem.setAdapter(adapter);

            }
        });
    }

    @OnClick(R.id.cb_choose_all)
    public void onViewClicked() {
        chooseAll();
    }

    private void chooseAll() {
        if (beans.size() > 0) {
            // A CheckBox has already toggled when its click handler runs, so this is the new
            // state. Every item gets it: unticking the box turns, say, three ticked items into
            // none.
            boolean checked = cbChooseAll.isChecked();
            for (int i = 0; i < beans.size(); i++) {
                beans.get(i).checked = checked;
            }
            // Redraws the rows so the changed flags become visible.
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * 获取选中项
     *
     * @return
     */
    public List<ServePlanItem> getChecked() {
        // Ticks are read straight from the checked flag on each item in beans, the same list
        // select-all writes to.
        List<ServePlanItem> beansChecked = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).checked) {
                beansChecked.add(beans.get(i));
            }
        }
        return beansChecked;
    }
}
