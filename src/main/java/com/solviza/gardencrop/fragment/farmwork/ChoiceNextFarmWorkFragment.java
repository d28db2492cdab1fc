/*
 * Second step of choosing a farm work type: a searchable, paged list of the sub-categories under
 * the first-level WorkCate passed in the intent. Tapping a sub-category posts a ChooseWorkEvent
 * carrying both levels and closes the screen; the first-level screen listens for that event too.
 * addClick opens a popup for adding a new sub-category under the same first-level id.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.ChoiceNextFarmWorkAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.WorkCate;
import com.solviza.gardencrop.event.ChooseWorkEvent;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.AddSecWorkPop;
import com.solviza.gardencrop.view.SearchView;
import com.solviza.gardencrop.view.SearchView_;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class ChoiceNextFarmWorkFragment extends BaseRefreshListViewFragment<WorkCate> implements SearchView.OnSearchListener {

    private AddSecWorkPop addSecWorkPop;
    private String firId;
    private WorkCate firWorkCate;
    private String name;
    private SearchView searchView;

    @Override
    protected void onLoaded() {
        super.onLoaded();
        if (getIntent() != null) {
            // Reads the first-level category from the intent extra work_cate. Its id, firId,
            // scopes every query and the add popup.
            firWorkCate = (WorkCate) getIntent().getSerializableExtra("work_cate");
            firId = firWorkCate.getId();

            searchView = new SearchView_(getContext());
            searchView.setHint("请输入农事分类");
            searchView.setOnSearchListener(this);
            addTopView(searchView);

            // The popup is created only inside this branch, so addClick depends on an intent
            // having been present.
            addSecWorkPop = new AddSecWorkPop(getContext(), firId);

            queryActivitySeclevels();
        }
    }

    @Override
    protected void getData() {
        queryActivitySeclevels();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ChoiceNextFarmWorkAdapter(getContext(), commonBeans);
    }

    private void queryActivitySeclevels() {
        // Filters by firId and the optional search term name; the results are read from the list
        // field of the response JSON.
        OkGoRequest.get().queryActivitySeclevels(firId, name, page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                List<WorkCate> crops = JSON.parseArray(jsonObject.getString("list"), WorkCate.class);
                parseCommonData(crops);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                RefreshComplete();
            }
        });
    }

    @Override
    protected void onItemClickPrlv(AdapterView<?> parent, View view, int position, long id) {
        // The event carries the first-level category and the tapped sub-category; position 1 maps
        // to commonBeans[0].
        EventBus.getDefault().post(new ChooseWorkEvent(firWorkCate, commonBeans.get(position - 1)));
        getActivity().finish();
    }

    public void addClick() {
        addSecWorkPop.showPopupWindow();
    }

    @Override
    public void onTextChanged(String content) {

    }

    @Override
    public void onSearch(String content) {
        // Stores the term and reloads, so the next query sends it along with firId.
        name = content;
        super.refresh();
    }
}
