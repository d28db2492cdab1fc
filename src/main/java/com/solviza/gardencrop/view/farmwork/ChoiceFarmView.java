/*
 * Lets the user pick a farm. A clickable row opens a FarmPop popup, and ChoiceFarmService delivers
 * farm lists through DoFarmsByCenter. Both a service result and a popup pick go through
 * chooseFarm, which records the checked farm, shows its name and passes the farm on to the outer
 * listener. init must run before getFarmsByUser, show or the setters, because it creates the popup
 * and service and looks up the child views.
 */
package com.solviza.gardencrop.view.farmwork;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.interfac.ChooseFarmListener;
import com.solviza.gardencrop.interfac.DoFarmsByCenterListener;
import com.solviza.gardencrop.service.ChoiceFarmService;
import com.solviza.gardencrop.widget.FarmPop;

import java.util.List;

public class ChoiceFarmView extends ViewBase implements View.OnClickListener,
        ChooseFarmListener, DoFarmsByCenterListener {

    private LinearLayout ll_farm;
    private ImageView iv_right;
    private ImageView iv_line;
    private TextView tv_farm_name;

    private ChoiceFarmService choiceFarmService;
    private ChooseFarmListener chooseFarmListener;

    protected FarmPop farmPop;

    /**
     * The last chosen farm. setCheckedFarm changes it without updating the displayed name.
     */
    private Farm checkedFarm;

    public void setChooseFarmListener(ChooseFarmListener chooseFarmListener) {
        this.chooseFarmListener = chooseFarmListener;
    }

    public void setCheckedFarm(Farm checkedFarm) {
        this.checkedFarm = checkedFarm;
    }

    public Farm getCheckedFarm() {
        return checkedFarm;
    }

    public ChoiceFarmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChoiceFarmView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_choice_farm;
    }

    @Override
    public void init() {
        tv_farm_name = (TextView) findViewById(R.id.tv_farm_name);
        ll_farm = (LinearLayout) findViewById(R.id.ll_farm);
        iv_line = (ImageView) findViewById(R.id.iv_line);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        ll_farm.setOnClickListener(this);

        farmPop = new FarmPop(getContext());
        // The view listens to its own popup, so popup picks pass through chooseFarm.
        farmPop.setChooseFarmListener(this);
        // The service receives this view as its callback target.
        choiceFarmService = new ChoiceFarmService(getContext(), this);
    }

    public void getFarmsByUser() {
        choiceFarmService.getFarmsByUser();
    }

    @Override
    public void onClick(View v) {
        show(v);
    }

    protected void show(View v) {
        farmPop.showPopupWindow(v);
    }

    public void setFarmName(String farm_name) {
        tv_farm_name.setText(farm_name);
    }

    public void notity(List<Farm> msgsList) {
        farmPop.notity(msgsList);
    }

    @Override
    public void chooseFarm(Farm farm) {
        // farm must not be null, because its name is read on the next line.
        checkedFarm = farm;
        setFarmName(farm.getName());
        if (null != chooseFarmListener) {
            chooseFarmListener.chooseFarm(farm);
        }
    }

    @Override
    public void DoFarmsByCenter(List<Farm> msgsList) {
        // The first farm becomes the default choice before the popup list is refreshed. An empty
        // list throws on get(0).
        chooseFarm(msgsList.get(0));
        notity(msgsList);
    }

    public void hideChooseView() {
        iv_line.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
    }

    /**
     * Sets both clickable and enabled, so the row neither reacts to taps nor opens the popup when
     * flag is false.
     */
    public void setEnable(boolean flag) {
        ll_farm.setClickable(flag);
        ll_farm.setEnabled(flag);
    }
}
