/*
 * Shows a farm name in one text view from the layout view_farm_land: init looks up that view, and
 * setFarmName writes to it.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;

public class FarmLandView extends ViewBase {
    private TextView tv_farm_name;
    public FarmLandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FarmLandView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_farm_land;
    }

    @Override
    public void init() {
        tv_farm_name=(TextView)findViewById(R.id.tv_farm_name);
    }

    /**
     * Needs init to have run first, because tv_farm_name stays null until then.
     */
    public void setFarmName(String farmName){
        tv_farm_name.setText(farmName);
    }
}
