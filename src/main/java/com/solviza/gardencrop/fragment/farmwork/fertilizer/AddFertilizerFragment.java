/*
 * Collects a list of pesticide or fertilizer entries, each shown as a child
 * ReviewFertilizerFragment in ll_contain and found again by a string tag. Starting entries come
 * from the intent's "agriculParams" list. Later changes arrive over EventBus: AddFertilizerEvent
 * adds a child when its tag is empty and refreshes the tagged child otherwise, and
 * DeleteFertilizerEvent removes a child by tag. queryClick gathers the data from every
 * ReviewFertilizerFragment_ child, posts it as a SelectFertilizerEvent and closes the activity.
 * Events are only received between onCreateView and onDestroyView, where the bus registration is
 * opened and closed.
 */
package com.solviza.gardencrop.fragment.farmwork.fertilizer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.activity.farmwork.fertilizer.AddFertilizerActivity_;
import com.solviza.gardencrop.bean.Agricul;
import com.solviza.gardencrop.bean.AgriculCate;
import com.solviza.gardencrop.bean.AgriculParam;
import com.solviza.gardencrop.event.AddFertilizerEvent;
import com.solviza.gardencrop.event.DeleteFertilizerEvent;
import com.solviza.gardencrop.event.SelectFertilizerEvent;
import com.solviza.gardencrop.fragment.farmwork.fertilizer.review.ReviewFertilizerFragment;
import com.solviza.gardencrop.fragment.farmwork.fertilizer.review.ReviewFertilizerFragment_;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.util.DataUtil;
import com.solviza.gardencrop.util.FragmentsUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class AddFertilizerFragment extends BaseFragment {
    /**
     * Scratch values that are overwritten by each addReviewFertilizerView call or
     * AddFertilizerEvent, holding the most recently handled entry.
     */
    private Agricul agricul;
    private AgriculCate agriculCate;

    @ViewById(R.id.tv_add)
    TextView tv_add;
    /**
     * Read from the intent and forwarded unchanged to every child fragment and to the selection
     * screen.
     */
    private String firstId;
    private int type;//0 农药  1 肥料
    private List<Fragment> fragments;
    private AgriculParam agriculParam;
    /**
     * Filled from the intent and replaced by an empty list when the extra is absent; queryClick
     * clears and refills this same list.
     */
    private List<AgriculParam> agriculParams;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_add_fertilizer;
    }

    @Override
    protected void onLoaded() {

    }

    @AfterViews
    public void AfterViews() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
            firstId = getIntent().getStringExtra("firstId");
            agriculParams= (List<AgriculParam>) getIntent().getSerializableExtra("agriculParams");
            // Type 0 gets the pesticide label and any other value gets the fertilizer label, both
            // here and in the activity title.
            tv_add.setText(type == 0 ? "添加农药" : "添加肥料");
            ((AddFertilizerActivity_) getActivity()).setTitle(type == 0 ? "添加农药" : "添加肥料");
            if (agriculParams==null){
                agriculParams=new ArrayList<>();
            }
            if (!agriculParams.isEmpty()){
                // Tags follow the list index, so two params become "fragment-tag-0" and
                // "fragment-tag-1"; edit and delete events carry these tags back to find the right
                // child.
                for (int i = 0; i < agriculParams.size(); i++) {
                    AgriculParam param =agriculParams.get(i);
                    addReviewFertilizerView(param,"fragment-tag-"+i);
                }
            }
        }
    }

    /**
     * Passes the tag into the child as well, so that child can send it back in later events.
     */
    private void addReviewFertilizerView(AgriculParam agriculParam,String fragTag) {
        agriculCate=agriculParam.getAgriculCate();
        agricul=agriculParam.getAgricul();
        FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, ReviewFertilizerFragment.launch(agriculCate, agricul,fragTag, firstId, type),fragTag);
    }


    @Click({R.id.ll_add})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_add:
                IntentManager.goSelectFertilizerView(type, firstId, getContext());
                break;
        }
    }

    /**
     * A null or empty tag means a new entry, which gets a tag from DataUtil.getCurTime(). A
     * non-empty tag refreshes the existing child in place, and the cast requires that child to be
     * a ReviewFertilizerFragment_.
     */
    @Subscribe
    public void addFertilizerEvent(AddFertilizerEvent event) {
        String fragTag = event.getFragTag();
        agriculCate = event.getAgriculCate();
        agricul = event.getAgricul();
        if (Strings.isNullOrEmpty(fragTag)) {
            fragTag=DataUtil.getCurTime();
            FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, ReviewFertilizerFragment.launch(agriculCate, agricul,fragTag, firstId, type),fragTag);
        } else {
            ReviewFertilizerFragment_ fragment = (ReviewFertilizerFragment_) FragmentsUtils.findFragment(getChildFragmentManager(),
                    this, fragTag);
            fragment.refeshData(agriculCate, agricul);
        }
    }

    @Subscribe
    public void deleteFertilizerEvent(DeleteFertilizerEvent event) {
        // An event with a null or empty tag is ignored, because there is nothing to look up.
        String fragTag = event.getFragTag();
        if (!Strings.isNullOrEmpty(fragTag)){
            FragmentsUtils.removeFragment(getChildFragmentManager(),fragTag);
        }
    }

    /**
     * Only ReviewFertilizerFragment_ children add an entry, in the order getFragments() returns
     * them. With no children at all, a toast asks the user to add data and the screen stays open.
     */
    public void queryClick() {
        fragments = getChildFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            agriculParams.clear();
            for (Fragment fragment : fragments) {
                if (fragment instanceof ReviewFertilizerFragment_) {
                    agriculParams.add(((ReviewFertilizerFragment_) fragment).getData());
                }
            }
            //传一个对象
            EventBus.getDefault().post(new SelectFertilizerEvent(agriculParams));
            // Closing the activity returns to the screen that opened it, after the list has been
            // posted.
            getActivity().finish();
        } else {
            toast("请添加数据");
        }
    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
