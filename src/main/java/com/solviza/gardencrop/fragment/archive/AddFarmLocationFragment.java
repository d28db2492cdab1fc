/*
 * Lets the user pick a farm location on a map by keyword search. AfterViews builds the result list
 * and registers this fragment as the listener of both the map layout and the search view. A
 * submitted keyword goes to the map's tips query, and the map returns matching tips through
 * updateListview, which refills the list and resizes it. Tapping a row sends that tip back to the
 * map. queryClick posts the map's selected tip on the EventBus and closes the activity. onLoaded
 * reads any lat/lng from the intent to set the title and position the map.
 */
package com.solviza.gardencrop.fragment.archive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvimex.basis.base.FragmentBase;
import com.google.common.base.Strings;
import com.solviza.amap.MapViewLayout;
import com.solviza.amap.MapViewLayout_;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.activity.archive.AddFarmLocationActivity_;
import com.solviza.gardencrop.adapter.SearchResultAdapter;
import com.solviza.gardencrop.event.PostLoactionEvent;
import com.solviza.gardencrop.util.DimensUtils;
import com.solviza.gardencrop.util.RecyclerViewHelper;
import com.solviza.gardencrop.view.SearchView;
import com.solviza.gardencrop.view.SearchView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * 添加农场位置
 */
@EFragment
public class AddFarmLocationFragment extends FragmentBase implements SearchView.OnSearchListener, BaseQuickAdapter.OnItemClickListener, MapViewLayout.PoiSearchListener {
    /**
     * These fields are typed as the generated subclasses, so they can be used only after view
     * injection.
     */
    @ViewById(R.id.view_search)
    SearchView_ searchView;
    @ViewById(R.id.view_map)
    MapViewLayout_ mapViewLayout;
    @ViewById(R.id.rv)
    RecyclerView rv;
    /**
     * Coordinates arrive as strings from the intent extras and are passed to the map unparsed.
     */
    private String lat;
    private String lng;
    private PoiSearch.Query query;

    private LatLonPoint searchLatlonPoint;
    private List<PoiItem> poiItems;
    private List<Tip> tips;

    private SearchResultAdapter searchResultAdapter;

    @Override
    public int getViewId() {
        return R.layout.fragment_add_farm_location;
    }

    @Override
    protected void onLoaded() {
        // The intent may be absent, in which case lat stays null and the add title is used.
        if (getIntent() != null) {
            lat = getIntent().getStringExtra("lat");
            lng = getIntent().getStringExtra("lng");
        }
        // Only lat is tested. A non-empty lat means an existing location is being edited, and lng
        // is passed along as it is.
        if (!Strings.isNullOrEmpty(lat)) {
            mapViewLayout.transferLatlng(lat, lng);
            ((AddFarmLocationActivity_) getActivity()).setTitle("编辑农场位置");
        } else {
            ((AddFarmLocationActivity_) getActivity()).setTitle("添加农场位置");
        }
    }

    @AfterViews()
    public void AfterViews() {
        // The adapter is created before the listeners are registered, so updateListview never runs
        // before searchResultAdapter exists.
        initRv();
        mapViewLayout.setPoiSearchListener(this);
        searchView.setOnSearchListener(this);
    }

    private void initRv() {
        poiItems = new ArrayList<>();
        tips = new ArrayList<>();
        // The adapter starts on an empty tips list. Later results replace its data in
        // updateListview.
        searchResultAdapter = new SearchResultAdapter(tips);
        RecyclerViewHelper.initRecyclerViewV(getContext(), rv, true, searchResultAdapter);
        rv.setAdapter(searchResultAdapter);
        // Row taps reach onItemClick on this fragment.
        searchResultAdapter.setOnItemClickListener(this);
    }

    public void queryClick() {
        // When nothing is selected this returns null, so no event is posted and the screen stays
        // open.
        Tip selectItem = mapViewLayout.getSelectTip();
        if (selectItem != null) {
            // The event is posted before finish so subscribers receive the chosen tip while this
            // screen is still closing.
            EventBus.getDefault().post(new PostLoactionEvent(selectItem));
            getActivity().finish();
        }
    }


    /**
     * Typing alone does nothing. Searches start only on submit.
     */
    @Override
    public void onTextChanged(String keyword) {

    }

    @Override
    public void onSearch(String keyword) {
        mapViewLayout.inputtipsQuery(keyword);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the adapter is filled only with Tip items.
        mapViewLayout.itemTouchPoi((Tip) adapter.getItem(position));
    }

    @Override
    public void updateListview(List<Tip> poiItems) {
        searchResultAdapter.setNewData(poiItems);
        setRvHeight();
    }

    private void setRvHeight() {
        ViewGroup.LayoutParams lp = rv.getLayoutParams();
        int itemCount = searchResultAdapter.getItemCount();
        // The list is 66dp per row, capped at three rows: 2 items give 132dp, 5 items give 198dp,
        // and 0 items give 0, which hides the list.
        lp.height = DimensUtils.dipToPx(getContext(), itemCount > 3 ? 66 * 3 : itemCount * 66);
        rv.setLayoutParams(lp);
    }
}
