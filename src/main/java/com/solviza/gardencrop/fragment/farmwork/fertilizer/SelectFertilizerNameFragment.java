/*
 * Shows a paged, searchable list of pesticide or fertilizer names filtered by the intent's
 * "firstId". Searching and loading work like the category list: name holds the filter, getData
 * loads a page, and parseCommonData takes each "list" array. Tapping a row posts a
 * SelectAgrcNameEvent and closes the screen. An AddArgcPop popup opened by addClick lets the user
 * add a name, and its callback reloads the list.
 */
package com.solviza.gardencrop.fragment.farmwork.fertilizer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.ChoiceArgcAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.Agricul;
import com.solviza.gardencrop.event.SelectAgrcNameEvent;
import com.solviza.gardencrop.interfac.AddArgcListener;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.view.AddArgcPop;
import com.solviza.gardencrop.view.SearchView;
import com.solviza.gardencrop.view.SearchView_;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class SelectFertilizerNameFragment extends BaseRefreshListViewFragment<Agricul> implements AddArgcListener, SearchView.OnSearchListener {
    private SearchView searchView;
    /**
     * Sent both to every name query and to the add popup, so new names go under the same parent.
     */
    private String firstId;
    private String name;
    private AddArgcPop addArgcPop;

    @Override
    protected void onLoaded() {
        super.onLoaded();
        searchView = new SearchView_(getContext());
        searchView.setOnSearchListener(this);
        addTopView(searchView);
        if (getIntent() != null) {
            firstId=getIntent().getStringExtra("firstId");
            // The popup is only created when an intent is present, so addClick depends on this
            // branch having run.
            addArgcPop=new AddArgcPop(getContext(),getChildFragmentManager(),firstId,this);
             queryAgrNames();
        }

    }

    @Override
    protected void getData() {
        queryAgrNames();
    }

    @Override
    protected void onItemClickPrlv(AdapterView<?> parent, View view, int position, long id) {
        // The position is offset by one from commonBeans, as in the category list.
        EventBus.getDefault().post(new SelectAgrcNameEvent(commonBeans.get(position-1)));
        getActivity().finish();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ChoiceArgcAdapter(getContext(),commonBeans);
    }

    @Override
    public void onTextChanged(String s) {
    }

    @Override
    public void onSearch(String s) {
        name=s;
        super.refresh();
    }

    //分页查询农药/肥料的名称列表
    private void queryAgrNames() {
        // The first and third filters are always sent as empty strings; name stays null until a
        // search.
        OkGoRequest.get().queryAgrNames("",firstId,"", name, page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                JSONObject json = JSON.parseObject(data);
                List<Agricul> crops = JSON.parseArray(json.getString("list"),Agricul.class);
                parseCommonData(crops);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Ends the refresh state once the request completes.
                RefreshComplete();
            }
        });

    }

    /**
     * Called from outside this fragment to open the popup built in onLoaded.
     */
    public void addClick() {
        addArgcPop.showPopupWindow();
    }

    /**
     * AddArgcPop calls this through AddArgcListener; refreshing reloads the list so a newly added
     * name can appear.
     */
    @Override
    public void addArgcCall() {
        super.refresh();
    }
}
