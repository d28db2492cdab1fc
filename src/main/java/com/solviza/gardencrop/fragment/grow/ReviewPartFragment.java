/*
 * Shows the PartDesc items passed in through its arguments in a RecyclerView, with an edit button
 * that opens the screen for changing them. launch stores the list and a tag in a Bundle on the
 * generated ReviewPartFragment_ subclass. onLoaded reads both back and builds the adapter. update
 * replaces the adapter's items, and getData reads them back, which is what the edit click forwards
 * together with the tag.
 */
package com.solviza.gardencrop.fragment.grow;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ReviewPartAdapter;
import com.solviza.gardencrop.bean.PartDesc;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.util.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@Deprecated
@EFragment
public class ReviewPartFragment extends BaseFragment {
    @ViewById(R.id.rv_review_part)
    RecyclerView rv;
    private ReviewPartAdapter reviewPartAdapter;
    private String fragTag;
    private ArrayList<PartDesc> partDescs;

    public static ReviewPartFragment launch(ArrayList<PartDesc> partDescs, String tag) {
        // The generated subclass is created rather than this class, because it carries the
        // @ViewById and @Click wiring.
        ReviewPartFragment reviewPartFragment = new ReviewPartFragment_();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list_tag", partDescs);
        bundle.putString("frag_tag", tag);
        reviewPartFragment.setArguments(bundle);
        return reviewPartFragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_review_part;
    }

    @Override
    protected void onLoaded() {
        // With no arguments the adapter is never built, so a later call to update or getData would
        // find it null.
        if (getArguments() != null) {
            partDescs = (ArrayList<PartDesc>) getArguments().getSerializable("list_tag");
            fragTag = getArguments().getString("frag_tag");
            // With nested scrolling off, the list moves with an enclosing scrolling parent instead
            // of scrolling on its own.
            rv.setNestedScrollingEnabled(false);
            reviewPartAdapter = new ReviewPartAdapter(partDescs);
            RecyclerViewHelper.initRecyclerViewV(getContext(), rv, false, reviewPartAdapter);
            rv.setAdapter(reviewPartAdapter);
        }
    }

    @Click({R.id.btn_edit, R.id.tv_review_part_remark})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.btn_edit:
                // Reads the adapter's current items, so data set through update is forwarded
                // rather than the list first given to launch.
                partDescs = (ArrayList<PartDesc>) getData();
                IntentManager.goAddGrowLogItemView(fragTag, partDescs, getContext());
                break;

            default:
                break;
        }
    }

    public void update(List<PartDesc> data) {
        reviewPartAdapter.setNewData(data);
    }

    public List<PartDesc> getData() {
        return reviewPartAdapter.getData();
    }
}
