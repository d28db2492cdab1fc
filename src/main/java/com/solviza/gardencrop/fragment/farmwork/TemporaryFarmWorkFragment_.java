/*
 * Subclass that does the view binding and click wiring declared by the annotations on
 * TemporaryFarmWorkFragment. During onCreate, init_ registers this object with a notifier owned by
 * the fragment. onCreateView keeps the inflated root, and onViewCreated fires the notifier.
 * onViewChanged then looks up each view, attaches listeners that forward to click, and runs
 * AfterViews. onDestroyView drops the view references.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.view.ChoicePhotoView_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TemporaryFarmWorkFragment_ extends TemporaryFarmWorkFragment implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the base onCreateView. It is null before the view exists and after it
     * is destroyed, and internalFindViewById searches it.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that init_ registers this object with it. The
        // previous notifier is put back after super.onCreate, so other components keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no view. The null checks in onViewChanged then skip attaching
        // listeners.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // super runs first so the base class unregisters from EventBus. The references to the
        // destroyed view hierarchy are then dropped until onCreateView runs again.
        super.onDestroyView();
        contentView_ = null;
        farmTv = null;
        executorTv = null;
        endTimeTv = null;
        startTimeTv = null;
        landTv = null;
        choiceFarmWorkTv = null;
        choicePhotoView = null;
        containLl = null;
        status_detail_et = null;
        tv_phenological = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated, once contentView_ is set, so the lookups in
        // onViewChanged find the inflated views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast must match the layout's view type, or a ClassCastException is thrown.
        farmTv = ((TextView) hasViews.internalFindViewById(R.id.tv_choice_farm));
        executorTv = ((TextView) hasViews.internalFindViewById(R.id.tv_choice_executor));
        endTimeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_end_time));
        startTimeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_start_time));
        landTv = ((TextView) hasViews.internalFindViewById(R.id.tv_choice_land));
        choiceFarmWorkTv = ((TextView) hasViews.internalFindViewById(R.id.tv_choice_farm_work));
        choicePhotoView = ((ChoicePhotoView_) hasViews.internalFindViewById(R.id.view_choice_photo));
        containLl = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_contain));
        status_detail_et = ((EditText) hasViews.internalFindViewById(R.id.status_detail_et));
        tv_phenological = ((TextView) hasViews.internalFindViewById(R.id.tv_phenological));
        View view_btn_save;
        // The save button has no field; it is looked up here only to attach its listener.
        view_btn_save = hasViews.internalFindViewById(R.id.btn_save);
        // Each listener is attached only if the id exists in the layout. Every listener forwards
        // to click, which switches on the view id.
        if (choiceFarmWorkTv!= null) {
            choiceFarmWorkTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TemporaryFarmWorkFragment_.this.click(view);
                }
            }
            );
        }
        if (farmTv!= null) {
            farmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TemporaryFarmWorkFragment_.this.click(view);
                }
            }
            );
        }
        if (executorTv!= null) {
            executorTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TemporaryFarmWorkFragment_.this.click(view);
                }
            }
            );
        }
        if (startTimeTv!= null) {
            startTimeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TemporaryFarmWorkFragment_.this.click(view);
                }
            }
            );
        }
        if (endTimeTv!= null) {
            endTimeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TemporaryFarmWorkFragment_.this.click(view);
                }
            }
            );
        }
        if (landTv!= null) {
            landTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TemporaryFarmWorkFragment_.this.click(view);
                }
            }
            );
        }
        if (view_btn_save!= null) {
            view_btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TemporaryFarmWorkFragment_.this.click(view);
                }
            }
            );
        }
        if (tv_phenological!= null) {
            tv_phenological.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TemporaryFarmWorkFragment_.this.click(view);
                }
            }
            );
        }
        // AfterViews runs last so that the farm preselection and the photo view setup see bound
        // views.
        AfterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TemporaryFarmWorkFragment_.FragmentBuilder_, TemporaryFarmWorkFragment>
    {


        @Override
        public TemporaryFarmWorkFragment build() {
            TemporaryFarmWorkFragment_ fragment_ = new TemporaryFarmWorkFragment_();
            // Creates the subclass so the builder's fragment gets the same binding, and passes the
            // builder's arguments to it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
