/*
 * Screen that shows an EditFarmWorkPlanFragment_ under a fixed title, with no title-bar buttons or
 * click handlers of its own.
 */
package com.solviza.gardencrop.activity.farmwork;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.EditFarmWorkPlanFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 修改农事计划
 */
@EActivity
public class EditFarmWorkPlanActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new EditFarmWorkPlanFragment_());
        setTitle("修改农事计划");
    }
}
