/*
 * Concrete fragment that carries out what the annotations on EditFarmWorkFragment declare. It
 * injects WorkDetailService, binds each annotated view by id, routes every listed click to
 * click(), and calls AfterInject and AfterViews at fixed lifecycle points. AfterInject runs from
 * init_ inside onCreate, before any view exists. AfterViews runs from onViewChanged once
 * onViewCreated has bound the views. Instances come from builder(), which hands its arguments to
 * the new fragment.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.service.WorkDetailService_;
import com.solviza.gardencrop.view.ChoicePhotoView_;
import com.solviza.gardencrop.view.TipTextView_;
import com.solviza.gardencrop.view.WorkStandardView_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditFarmWorkFragment_
    extends EditFarmWorkFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so that the registration in init_ lands on it, then
        // restores the previous notifier so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks each clickable view before wiring it.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the root inflated by FragmentBase so that lookups search only this fragment's
        // layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the parent has unregistered from EventBus, then drops the root and every
        // bound view so the fragment holds no destroyed views.
        this.contentView_ = null;
        this.view_tip_text = null;
        this.tv_land_name = null;
        this.tv_phenological = null;
        this.tv_start_time = null;
        this.tv_end_time = null;
        this.tv_choice_executor = null;
        this.tv_choice_farm_work = null;
        this.choicePhotoView = null;
        this.status_detail_et = null;
        this.tv_executeCondition = null;
        this.view_work_standard = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The service must exist before AfterInject, because AfterInject sets its listener and
        // issues the request.
        this.workDetailService = WorkDetailService_.getInstance_(getActivity());
        // Called before super.onCreate, so the record request starts before the layout is
        // inflated.
        AfterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the view fields from this fragment's root.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EditFarmWorkFragment_.FragmentBuilder_ builder() {
        return new EditFarmWorkFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        view_tip_text = ((TipTextView_) hasViews.internalFindViewById(R.id.view_tip_text));
        tv_land_name = ((TextView) hasViews.internalFindViewById(R.id.tv_land_name));
        tv_phenological = ((TextView) hasViews.internalFindViewById(R.id.tv_phenological));
        tv_start_time = ((TextView) hasViews.internalFindViewById(R.id.tv_start_time));
        tv_end_time = ((TextView) hasViews.internalFindViewById(R.id.tv_end_time));
        tv_choice_executor = ((TextView) hasViews.internalFindViewById(R.id.tv_choice_executor));
        tv_choice_farm_work = ((TextView) hasViews.internalFindViewById(R.id.tv_choice_farm_work));
        choicePhotoView = ((ChoicePhotoView_) hasViews.internalFindViewById(R.id.view_choice_photo));
        status_detail_et = ((EditText) hasViews.internalFindViewById(R.id.status_detail_et));
        tv_executeCondition = ((TextView) hasViews.internalFindViewById(R.id.tv_executeCondition));
        view_work_standard = ((WorkStandardView_) hasViews.internalFindViewById(R.id.view_work_standard));
        // The save button is looked up only to attach its click listener and is not kept in a
        // field.
        View view_btn_save = hasViews.internalFindViewById(R.id.btn_save);
        if (tv_land_name!= null) {
            tv_land_name.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditFarmWorkFragment_.this.click(view);
                }

            });
        }
        if (tv_phenological!= null) {
            tv_phenological.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditFarmWorkFragment_.this.click(view);
                }

            });
        }
        if (tv_start_time!= null) {
            tv_start_time.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditFarmWorkFragment_.this.click(view);
                }

            });
        }
        if (tv_end_time!= null) {
            tv_end_time.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditFarmWorkFragment_.this.click(view);
                }

            });
        }
        if (tv_choice_executor!= null) {
            tv_choice_executor.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditFarmWorkFragment_.this.click(view);
                }

            });
        }
        if (tv_choice_farm_work!= null) {
            tv_choice_farm_work.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditFarmWorkFragment_.this.click(view);
                }

            });
        }
        if (view_btn_save!= null) {
            view_btn_save.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditFarmWorkFragment_.this.click(view);
                }

            });
        }
        // Runs last, after every view field is set, because AfterViews uses choicePhotoView and
        // view_tip_text.
        AfterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EditFarmWorkFragment_.FragmentBuilder_, EditFarmWorkFragment>
    {


        @Override
        public EditFarmWorkFragment build() {
            EditFarmWorkFragment_ fragment_ = new EditFarmWorkFragment_();
            // The builder's arguments are the only thing passed to the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
