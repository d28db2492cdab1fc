/*
 * Subclass of SearchFarmWorkFragment that carries out its view binding and click wiring. In
 * onCreate it makes its own OnViewChangedNotifier current, registers itself, and then restores the
 * previous notifier. onCreateView keeps the inflated root so internalFindViewById can search it.
 * onViewCreated then fires the notifier, whose onViewChanged fills the view fields, attaches the
 * date-row click handlers and finally calls AfterViews. builder() returns FragmentBuilder_, which
 * creates this subclass and passes it the builder's arguments.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.view.SearchView_;
import com.solviza.gardencrop.widget.autoFlow.AutoFlowLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchFarmWorkFragment_<T>
    extends SearchFarmWorkFragment<T>
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current, so the swap must happen before init_
        // and the restore after it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no root is held.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and every bound view stops the fragment from keeping a destroyed view
        // hierarchy alive.
        contentView_ = null;
        searchView = null;
        historyFl = null;
        completeFl = null;
        workCateFl = null;
        tv_start_time = null;
        tv_end_time = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after super.onViewCreated, so the root saved in onCreateView is available for
        // the lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static<T> FragmentBuilder_<T> builder() {
        return new FragmentBuilder_<T>();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchView = ((SearchView_) hasViews.internalFindViewById(R.id.view_search));
        historyFl = ((AutoFlowLayout) hasViews.internalFindViewById(R.id.fl_history));
        completeFl = ((AutoFlowLayout) hasViews.internalFindViewById(R.id.fl_execution));
        workCateFl = ((AutoFlowLayout) hasViews.internalFindViewById(R.id.fl_work_cate));
        tv_start_time = ((TextView) hasViews.internalFindViewById(R.id.tv_start_time));
        tv_end_time = ((TextView) hasViews.internalFindViewById(R.id.tv_end_time));
        View view_ll_start_time = hasViews.internalFindViewById(R.id.ll_start_time);
        View view_ll_end_time = hasViews.internalFindViewById(R.id.ll_end_time);
        // A listener is attached only when the layout contains the row, and both rows route to the
        // same click method, which switches on the id.
        if (view_ll_start_time!= null) {
            view_ll_start_time.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchFarmWorkFragment_.this.click(view);
                }

            });
        }
        if (view_ll_end_time!= null) {
            view_ll_end_time.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchFarmWorkFragment_.this.click(view);
                }

            });
        }
        // Runs last so every view field is assigned before AfterViews uses them.
        AfterViews();
    }

    public static class FragmentBuilder_<T>
        extends FragmentBuilder<FragmentBuilder_<T> , SearchFarmWorkFragment<T> >
    {


        @Override
        public SearchFarmWorkFragment<T> build() {
            SearchFarmWorkFragment_ <T> fragment_ = new SearchFarmWorkFragment_ <T>();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
