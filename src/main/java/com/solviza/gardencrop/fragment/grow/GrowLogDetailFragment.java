/*
 * Shows one grow log: a header view with its name, crop, plot, time, creator, part and phenophase,
 * a list of averaged growth values, and its photos. AfterViews reads the log id from the intent,
 * builds the adapter with the header and attaches it, then requests the detail. The detail is kept
 * in growLogDetail, which editClick passes to the edit screen. A RefreshGrowLogEvent arriving
 * while the view exists fetches the detail again.
 */
package com.solviza.gardencrop.fragment.grow;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.ixvimex.basis.base.FragmentBase;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.GrowAvgAdapter;
import com.solviza.gardencrop.bean.GrowLogDetail;
import com.solviza.gardencrop.bean.GrowLogObject;
import com.solviza.gardencrop.event.RefreshGrowLogEvent;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.util.RecyclerViewHelper;
import com.solviza.gardencrop.view.PhotoMediaListView_;
import com.solviza.gardencrop.view.grow.LandRecordDetailView;
import com.solviza.media.Phoenix.MediaBean;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class GrowLogDetailFragment extends FragmentBase {
    @ViewById(R.id.rv_grow_avg)
    RecyclerView growAvgRv;
    @ViewById(R.id.view_photo)
    PhotoMediaListView_ photoMediaListView;
    private String logId;
    private LandRecordDetailView landRecordDetailView;
    private List<GrowLogObject> growLogObjects;
    private GrowAvgAdapter growAvgAdapter;
    private GrowLogDetail growLogDetail;

    @Override
    public int getViewId() {
        return R.layout.fragment_grow_log_detail;
    }

    @Override
    protected void onLoaded() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each created view adds one
        // registration and events arrive only while a view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @AfterViews
    public void AfterViews() {
        // Without an intent, no adapter is created and no request is made.
        if (getIntent() != null) {
            logId = getIntent().getStringExtra("logId");
            growLogObjects = new ArrayList<>();
            growAvgAdapter = new GrowAvgAdapter(growLogObjects);
            // Uses growAvgAdapter, so it has to follow the adapter's creation and comes before the
            // list is attached.
            addHeadView();
            growAvgRv.setNestedScrollingEnabled(false);
            RecyclerViewHelper.initRecyclerViewV(getContext(), growAvgRv, false, growAvgAdapter);
            growAvgRv.setAdapter(growAvgAdapter);

            getGrowLogDetail();
        }
    }

    private void addHeadView() {
        landRecordDetailView = new LandRecordDetailView(getContext());
        growAvgAdapter.addHeaderView(landRecordDetailView);
    }

    private void getGrowLogDetail() {
        OkGoRequest.get().getGrowLogDetail(logId, new DialogCallback(getContext()) {

            @Override
            public void onSucess(String data) {
                growLogDetail = JSON.parseObject(data, GrowLogDetail.class);
                // A response that parses to null leaves the header, list and photos as they were.
                if (growLogDetail != null) {
                    landRecordDetailView.setContent(growLogDetail.getName(),
                            growLogDetail.getCropName(),
                            growLogDetail.getLandName(),
                            growLogDetail.getRecordTime(),
                            growLogDetail.getCreator(),
                            growLogDetail.getPlantPartName(),
                            growLogDetail.getPhenophase());
                    List<GrowLogObject> tempObjects = growLogDetail.getAvgGrowLogObject();
                    // A missing or empty list keeps the current rows, so a refresh that returns
                    // none leaves the old values shown.
                    if (tempObjects != null && !tempObjects.isEmpty()) {
                        growAvgAdapter.setNewData(tempObjects);
                    }
                    List<MediaBean> medias = growLogDetail.getUrl();
                    // Photos follow the same rule: none returned keeps the earlier ones.
                    if (medias != null && !medias.isEmpty()) {
                        photoMediaListView.setData(medias);
                    }
                }
            }
        });
    }

    public void editClick() {
        // Editing needs a loaded detail; until a request has succeeded, this shows a toast and
        // returns.
        if (growLogDetail == null) {
            toast("数据错误，请重新获取");
            return;
        }
        IntentManager.goAddGrowLogView(growLogDetail, getContext());
    }

    @Subscribe
    public void refreshGrowLogEvent(RefreshGrowLogEvent event) {
        // Requests the same logId again and rewrites the header, list and photos from the new
        // response.
        getGrowLogDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
