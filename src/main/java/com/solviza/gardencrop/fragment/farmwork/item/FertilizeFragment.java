/*
 * Edits the fertilizing amount, the harvest value and the irrigation unit for a work record, and
 * returns them through getData. AfterViews loads the unit names from a string array into the
 * spinner. If a work detail was passed, it then fills the text fields and selects the stored unit.
 * getData reads the trimmed text fields and the unit at the spinner's selected index.
 */
package com.solviza.gardencrop.fragment.farmwork.item;

import android.os.Bundle;
import android.widget.EditText;

import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.ParamAgrc;
import com.solviza.gardencrop.bean.WorkDetail;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.angmarch.views.NiceSpinner;

@EFragment
public class FertilizeFragment extends BaseFragment {


    @ViewById(R.id.tv_applicationAmount)
    EditText et_applicationAmount;

    @ViewById(R.id.et_harvest)
    EditText et_harvest;

    private String applicationAmount;
    private String harvest;

    private String[] irrigationUnitList;

    @ViewById(R.id.spinner_irrigation_unit)
    NiceSpinner spinner_irrigation_unit;


    private List<String> irrigationSet;
    private Bundle bundle;
    private WorkDetail workDetail;

    public static FertilizeFragment launch(WorkDetail workDetail) {
        FertilizeFragment fragment = new FertilizeFragment_();
        Bundle args = new Bundle();
        args.putSerializable("workDetail", workDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_fertilize;
    }

    @Override
    protected void onLoaded() {

    }

    @AfterViews
    public void AfterViews() {

        irrigationUnitList = getResources().getStringArray(R.array.irrigation_unit);
        // Copied into a LinkedList that serves both as the spinner's data source and as the lookup
        // getData uses to map the selected index back to a unit name.
        irrigationSet = new LinkedList<>(Arrays.asList(irrigationUnitList));
        spinner_irrigation_unit.attachDataSource(irrigationSet);

        bundle = getArguments();
        if (bundle != null) {
            workDetail = (WorkDetail) bundle.getSerializable("workDetail");
            if (workDetail != null) {
                et_harvest.setText(workDetail.getHarvest());
                et_applicationAmount.setText(workDetail.getApplicationAmount());
                // indexOf returns -1 for a unit missing from the list, and Math.max turns that
                // into 0. A stored unit of "m3" that is not in the array therefore selects the
                // first entry.
                spinner_irrigation_unit.setSelectedIndex(Math.max(0, irrigationSet.indexOf(workDetail.getUnit())));
            }
        }
    }

    public ParamAgrc getData() {
        applicationAmount = et_applicationAmount.getText().toString().trim();
        harvest = et_harvest.getText().toString().trim();
        ParamAgrc paramAgrc = new ParamAgrc();
        // Needs AfterViews to have filled irrigationSet. The selected index maps back into that
        // same list.
        paramAgrc.setUnit(irrigationSet.get(spinner_irrigation_unit.getSelectedIndex()));
        paramAgrc.setApplicationAmount(applicationAmount);
        paramAgrc.setHarvest(harvest);
        return paramAgrc;
    }
}
