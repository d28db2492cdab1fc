/*
 * First step of choosing a farm work type: a searchable, paged list of top-level work categories.
 * Tapping one opens the second-level picker through IntentManager. That picker posts a
 * ChooseWorkEvent, which this fragment also receives, so it closes itself once the full choice is
 * made. The search box sets name, which filters the query on each refresh. The EventBus
 * registration lasts from onCreateView to onDestroyView.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.ChoiceFarmWorkAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.WorkCate;
import com.solviza.gardencrop.event.ChooseWorkEvent;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.SearchView;
import com.solviza.gardencrop.view.SearchView_;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class ChoiceFarmWorkFragment extends BaseRefreshListViewFragment<WorkCate> implements SearchView.OnSearchListener {

    private WorkCate selectWorkCate;
    private SearchView searchView;

    private String name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering before the view is built lets a ChooseWorkEvent posted from the next screen
        // reach selectWorkCate; onDestroyView unregisters to match.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // The search box sits above the list and reports searches to onSearch; its hint asks for a
        // farm work category.
        searchView = new SearchView_(getContext());
        searchView.setHint("请输入农事分类");
        searchView.setOnSearchListener(this);
        addTopView(searchView);
        queryActivityOnelevels();
    }


    @Override
    protected void getData() {
        queryActivityOnelevels();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ChoiceFarmWorkAdapter(getContext(), commonBeans);
    }

    private void queryActivityOnelevels() {
        // name stays null until the first search, so the first load sends no search term. The
        // categories are read from the list field of the response.
        OkGoRequest.get().queryActivityOnelevels(name, page, new DialogCallback(getContext()) {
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
        // Positions run one above the commonBeans index, so position 1 is the first category.
        selectWorkCate = commonBeans.get(position - 1);
        if (selectWorkCate != null) {
            // This screen does not finish here; it stays open underneath until the second-level
            // choice posts ChooseWorkEvent.
            IntentManager.goChoiceNextFarmWorkView(selectWorkCate, getContext());
        }
    }

    @Subscribe
    public void selectWorkCate(ChooseWorkEvent event) {
        // Any ChooseWorkEvent closes this screen, whatever categories it carries.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Typing is ignored; filtering happens only on an explicit search.
     */
    @Override
    public void onTextChanged(String content) {

    }

    @Override
    public void onSearch(String content) {
        // Stores the term, then reloads through the base refresh so that the next query sends it.
        name = content;
        super.refresh();
    }
}
