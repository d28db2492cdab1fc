/*
 * Adds view lookup, view-reference cleanup and a click binding to MsgDetailFragment, plus a
 * builder that creates instances. During onCreate the fragment registers itself with its own
 * OnViewChangedNotifier. After the layout is inflated, onViewCreated fires that notifier, which
 * calls onViewChanged. onViewChanged resolves each field by id against the root view kept in
 * onCreateView. onDestroyView clears the root and every bound reference, so they only live between
 * those two callbacks.
 */
package com.solviza.gardencrop.fragment.people;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviza.gardencrop.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MsgDetailFragment_
    extends MsgDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: the listener registered in init_ is attached here, and onViewCreated
     * fires it exactly once per created view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned by the superclass; null before onCreateView and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily makes this instance's notifier the current one, so the static register call
        // inside init_ attaches the listener to it rather than to another fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores whatever notifier was current before, so nested creation of other components
        // keeps its own registration target.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null rather than throwing when no view exists yet, so lookups made before
        // onCreateView or after onDestroyView leave fields null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated root so internalFindViewById can search it later.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root and every bound view so the destroyed view hierarchy is not held by the
        // fragment.
        contentView_ = null;
        tv_title = null;
        tv_content = null;
        ll_type = null;
        tv_type = null;
        ll_probability = null;
        tv_probability = null;
        ll_time = null;
        tv_time = null;
        tv_pushTime = null;
        ll_way = null;
        tv_way = null;
        ll_crop = null;
        tv_crop_cate = null;
        tv_crop = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged after the superclass has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by the id of the same name; an id missing from the layout leaves
        // its field null.
        tv_title = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tv_content = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        ll_type = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_type));
        tv_type = ((TextView) hasViews.internalFindViewById(R.id.tv_type));
        ll_probability = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_probability));
        tv_probability = ((TextView) hasViews.internalFindViewById(R.id.tv_probability));
        ll_time = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_time));
        tv_time = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        tv_pushTime = ((TextView) hasViews.internalFindViewById(R.id.tv_pushTime));
        ll_way = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_way));
        tv_way = ((TextView) hasViews.internalFindViewById(R.id.tv_way));
        ll_crop = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_crop));
        tv_crop_cate = ((TextView) hasViews.internalFindViewById(R.id.tv_crop_cate));
        tv_crop = ((TextView) hasViews.internalFindViewById(R.id.tv_crop));
        // The click handler is attached only when the layout actually contains ll_way; a tap is
        // routed to the superclass's click method.
        if (ll_way!= null) {
            ll_way.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MsgDetailFragment_.this.click(view);
                }

            }
            );
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MsgDetailFragment>
    {


        @Override
        public MsgDetailFragment build() {
            MsgDetailFragment_ fragment_ = new MsgDetailFragment_();
            // Copies the arguments collected by the builder onto the new fragment before handing
            // it out.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
