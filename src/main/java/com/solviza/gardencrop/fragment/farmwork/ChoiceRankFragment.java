/*
 * Shows a fixed list of Source items passed in the intent under sources, and returns the tapped
 * one. There is no network request and no paging. The list is set up after view injection, and a
 * tap posts a ChoiceRankEvent on the EventBus and then finishes the activity.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ChoiceRankAdapter;
import com.solviza.gardencrop.bean.Source;
import com.solviza.gardencrop.event.ChoiceRankEvent;
import com.solviza.gardencrop.util.RecyclerViewHelper;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class ChoiceRankFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @ViewById(R.id.rv)
    RecyclerView rv;

    private List<Source> sources;
    private ChoiceRankAdapter choiceRankAdapter;

    @Override
    public int getViewId() {
        return R.layout.fragment_choice_rank;
    }

    /**
     * Left empty; setup happens in AfterViews, once rv has been injected.
     */
    @Override
    protected void onLoaded() {

    }

    @AfterViews
    public void AfterViews() {
        if (getIntent() != null) {
            // The extra is cast to List<Source> without a check, so the caller must have put a
            // serializable list of Source under sources.
            sources = (List<Source>) getIntent().getSerializableExtra("sources");
            choiceRankAdapter = new ChoiceRankAdapter(sources);
            RecyclerViewHelper.initRecyclerViewV(getContext(), rv, false, choiceRankAdapter);
            rv.setAdapter(choiceRankAdapter);
            choiceRankAdapter.setOnItemClickListener(this);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Here position indexes the adapter data directly, with no offset.
        EventBus.getDefault().post(new ChoiceRankEvent((Source) choiceRankAdapter.getData().get(position)));
        getActivity().finish();
    }
}
