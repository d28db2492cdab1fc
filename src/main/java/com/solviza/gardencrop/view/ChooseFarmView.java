/*
 * Farm chooser that loads the user's farms lazily and selects the first one. show fetches the list
 * through ChoiceFarmService whenever none is loaded yet. The DoFarmsByCenter callback stores the
 * list and reports the first farm to the optional listener. It then shows that farm's name and
 * passes the list on to notity.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.interfac.DoFarmsByCenterListener;
import com.solviza.gardencrop.service.ChoiceFarmService;
import com.solviza.gardencrop.view.farmwork.ChoiceFarmView;

import java.util.ArrayList;
import java.util.List;

public class ChooseFarmView extends ChoiceFarmView implements DoFarmsByCenterListener {
    private ChoiceFarmService choiceFarmService;
    List<Farm> farms = new ArrayList<>();
    public FirstFarmListener firstFarmListener;

    public interface FirstFarmListener {
        public void getFirstFarm(Farm firstFarm);
    }

    public void setFirstFarmListener(FirstFarmListener firstFarmListener) {
        this.firstFarmListener = firstFarmListener;
    }

    private Farm firstFarm;

    public ChooseFarmView(Context context) {
        super(context);
    }

    public ChooseFarmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getViewId() {
        return super.getViewId();
    }

    public void getFarmData() {
        // The service is created once and reused for later fetches.
        if (choiceFarmService == null) {
            choiceFarmService = new ChoiceFarmService(getContext(), this);
        }
        choiceFarmService.getFarmsByUser();
    }

    @Override
    public void DoFarmsByCenter(List<Farm> farms) {
        this.farms = farms;
        // Expects at least one farm; an empty list would throw at get(0).
        firstFarm = farms.get(0);
        if (firstFarmListener != null) {
            firstFarmListener.getFirstFarm(firstFarm);
        }
        setFarmName(firstFarm.getName());
        notity(farms);
    }

    @Override
    protected void show(View v) {
        if (farms.size() <= 0) {
            getFarmData();
        }
        super.show(v);
    }
}
