/*
 * Shows a paged, multi-select list of plant parts and returns the checked ones. onLoaded reads an
 * earlier selection from the intent, falling back to an empty list, and loads the current page
 * through getData. The adapter is given both commonBeans and selectParts. queryClick rebuilds the
 * selection from the items checked in commonBeans, then posts it and closes the activity, or shows
 * a toast when nothing is checked.
 */
package com.solviza.gardencrop.fragment.grow;

import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.ChoicePartAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.Part;
import com.solviza.gardencrop.event.ChoicePartEvent;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class ChoicePartFragment extends BaseRefreshListViewFragment<Part> {


    private String farmId;
    private Part selectLandCrop;
    private List<Part> selectParts;


    @Override
    protected void onLoaded() {
        super.onLoaded();

        if (getIntent() != null) {
            farmId = getIntent().getStringExtra("farmId");
            selectParts = (List<Part>) getIntent().getSerializableExtra("parts");
            if (selectParts == null) {
                selectParts = new ArrayList<>();
            }
            getData();
        }
    }

    @Override
    protected void getData() {
        queryListPlantPartLog();
    }

    @Override
    protected BaseAdapter createAdapter() {
        // Receives selectParts as it stands when called, so the list from the intent reaches the
        // adapter only if onLoaded has already run.
        return new ChoicePartAdapter(getContext(), commonBeans, selectParts);
    }

    private void queryListPlantPartLog() {
        // The request carries only the page number.
        OkGoRequest.get().queryListPlantPartLog(page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                List<Part> tempLandCrops = JSON.parseArray(JSON.parseObject(data).getString("list"), Part.class);
                parseCommonData(tempLandCrops);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                RefreshComplete();
            }
        });
    }

    public void queryClick() {
        // The selection is rebuilt from loaded rows alone; a part passed in that is not in
        // commonBeans is dropped here.
        selectParts.clear();
        for (Part part : commonBeans) {
            if (part.isCheck()) {
                selectParts.add(part);
            }
        }
        // With nothing checked, no event is posted and the activity stays open.
        if (selectParts.isEmpty()) {
            toast("暂未选择");
        } else {
            EventBus.getDefault().post(new ChoicePartEvent(selectParts));
            getActivity().finish();
        }
    }
}
