/*
 * Concrete subclass of EditFarmWorkPlanFragment that carries out what its annotations ask for.
 * During onCreate it registers for view notifications, looks up the WorkDetailService_ instance
 * and calls AfterInject; once the view exists it finds each annotated view by id, attaches click
 * listeners that forward to click, and then calls AfterViews. View references are cleared when the
 * view is destroyed, and FragmentBuilder_ creates instances with arguments.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.service.WorkDetailService_;
import com.solviza.gardencrop.view.TipTextView_;
import com.solviza.gardencrop.view.WorkStandardView_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditFarmWorkPlanFragment_
        extends EditFarmWorkPlanFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this fragment; onViewCreated fires it so that onViewChanged binds the
     * views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so registerOnViewChangedListener attaches
        // this fragment to its own notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the service is set and AfterInject has started the load
        // before the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no content view is held.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the view built by the base class, which also registers the EventBus subscriber,
        // for the lookups in onViewChanged.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The references are dropped along with the destroyed view and bound again in
        // onViewChanged if the view is created anew.
        contentView_ = null;
        view_tip_text = null;
        tv_land_name = null;
        tv_phenological = null;
        tv_start_time = null;
        tv_end_time = null;
        tv_choice_farm_work = null;
        tv_executeCondition = null;
        view_work_standard = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The service comes from WorkDetailService_.getInstance_ with the activity and must be set
        // before AfterInject uses it.
        workDetailService = WorkDetailService_.getInstance_(getActivity());
        AfterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Binds views by id; each click listener is attached only when its view exists in the layout,
     * and AfterViews runs last so it sees the bound views.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        view_tip_text = ((TipTextView_) hasViews.internalFindViewById(R.id.view_tip_text));
        tv_land_name = ((TextView) hasViews.internalFindViewById(R.id.tv_land_name));
        tv_phenological = ((TextView) hasViews.internalFindViewById(R.id.tv_phenological));
        tv_start_time = ((TextView) hasViews.internalFindViewById(R.id.tv_start_time));
        tv_end_time = ((TextView) hasViews.internalFindViewById(R.id.tv_end_time));
        tv_choice_farm_work = ((TextView) hasViews.internalFindViewById(R.id.tv_choice_farm_work));
        tv_executeCondition = ((TextView) hasViews.internalFindViewById(R.id.tv_executeCondition));
        view_work_standard = ((WorkStandardView_) hasViews.internalFindViewById(R.id.view_work_standard));
        // The save button is only wired for clicks, not kept in a field.
        View view_btn_save = hasViews.internalFindViewById(R.id.btn_save);
        if (tv_land_name != null) {
            tv_land_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditFarmWorkPlanFragment_.this.click(view);
                }
            });
        }
        if (tv_phenological != null) {
            tv_phenological.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditFarmWorkPlanFragment_.this.click(view);
                }
            });
        }
        if (tv_start_time != null) {
            tv_start_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditFarmWorkPlanFragment_.this.click(view);
                }
            });
        }
        if (tv_end_time != null) {
            tv_end_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditFarmWorkPlanFragment_.this.click(view);
                }
            });
        }
        if (tv_choice_farm_work != null) {
            tv_choice_farm_work.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditFarmWorkPlanFragment_.this.click(view);
                }
            });
        }
        if (view_btn_save != null) {
            view_btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditFarmWorkPlanFragment_.this.click(view);
                }
            });
        }
        AfterViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, EditFarmWorkPlanFragment> {


        @Override
        public EditFarmWorkPlanFragment build() {
            // Builds the concrete subclass so the wiring above runs, with the builder's arguments
            // attached.
            EditFarmWorkPlanFragment_ fragment_ = new EditFarmWorkPlanFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
