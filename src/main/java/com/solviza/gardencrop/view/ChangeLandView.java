/*
 * Compound view that shows the selected farm and plot and lets the user change them through a
 * two-level popup. setData turns each FarmLand into a parent key/value entry and its plants into a
 * child list at the same index. It hands both lists to the popup and shows the first farm with its
 * first plant. When the popup reports a choice, getValue closes it, updates both labels and
 * forwards the pair to the outside listener.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.FarmLand;
import com.solviza.gardencrop.bean.Plant;
import com.solviza.gardencrop.interfac.SelectFarmLandListener;
import com.solviza.gardencrop.widget.ChoiceFarmLandPop;
import com.solviza.gardencrop.widget.PopTwoListView.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

public class ChangeLandView extends ViewBase implements View.OnClickListener,SelectFarmLandListener {
    private ChoiceFarmLandPop choiceFarmLandPop;
    private KeyValueBean firstChildBean;
    private TextView farmNameTv,landNameTv;
    private LinearLayout ll_contain;
    /**
     * Outer listener, optional; it receives the same parent/child pair after the labels change.
     */
    private SelectFarmLandListener selectFarmLandListener;

    public void setSelectFarmLandListener(SelectFarmLandListener selectFarmLandListener) {
        this.selectFarmLandListener = selectFarmLandListener;
    }

    public ChangeLandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChangeLandView(Context context) {
        super(context);
        init();
    }

    @Override
    public int getViewId() {
        return R.layout.view_change_land;
    }

    @Override
    public void init() {
        // The popup calls back into this view's getValue, which then relays the choice outward.
        choiceFarmLandPop = new ChoiceFarmLandPop(getContext());
        choiceFarmLandPop.setSelectFarmLandListener( this);
        ll_contain = (LinearLayout) findViewById(R.id.ll_contain);
        farmNameTv = (TextView) findViewById(R.id.tv_farm_name);
        landNameTv = (TextView) findViewById(R.id.tv_land_name);
        ll_contain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_contain:
                choiceFarmLandPop.showPopupWindow(ll_contain);
                break;
        }
    }
    public void setData(List<FarmLand> farmLands) {
        List<KeyValueBean> mParentLists = new ArrayList<>();
        List<List<KeyValueBean>> mChildrenListLists = new ArrayList<>();

        // Null or empty input returns early, leaving the popup data and labels as they were.
        if (farmLands == null || farmLands.isEmpty()) {
            return;
        }
        for (FarmLand farmLand : farmLands) {
            mParentLists.add(new KeyValueBean(farmLand.getId(), farmLand.getName()));
            List<Plant> childs = farmLand.getPlants();
            // A farm with no plants still adds an empty child list, keeping the parent and child
            // lists index-aligned.
            List<KeyValueBean> childKeys = new ArrayList<>();
            if (childs != null && !childs.isEmpty()) {
                for (Plant plant : childs) {
                    childKeys.add(new KeyValueBean(plant.getId(), plant.getName()));
                }

            }
            mChildrenListLists.add(childKeys);
        }
        // Always true past the early return, since every farm adds exactly one parent entry.
        if (!mParentLists.isEmpty()) {
            choiceFarmLandPop.setData(mParentLists, mChildrenListLists);
            List<KeyValueBean> keys = mChildrenListLists.get(0);
            // Reset so a child from an earlier call can't show when the first farm has no plants;
            // the plot label then shows an empty string.
            firstChildBean = null;
            if (keys != null && !keys.isEmpty()) {
                firstChildBean = keys.get(0);
            }
            // For example, farms [A with plants p1, p2; B with none] show "A" and "p1".
            setContentTv(mParentLists.get(0).getValue(), firstChildBean == null ? "" : firstChildBean.getValue());
        }

    }

    @Override
    public void getValue(KeyValueBean parent, KeyValueBean child) {
        choiceFarmLandPop.dismiss();
        // child is used without a null check, so the popup must always pass one.
        setContentTv(parent.getValue(), child.getValue());
        if (selectFarmLandListener!=null){
            selectFarmLandListener.getValue(parent,child);
        }
    }

    private void setContentTv(String farmName, String landName) {
        farmNameTv.setText(farmName);
        landNameTv.setText(landName);
    }
}
