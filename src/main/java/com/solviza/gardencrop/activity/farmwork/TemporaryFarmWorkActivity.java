/*
 * Screen that shows a TemporaryFarmWorkFragment_ under a fixed title, with no title-bar buttons or
 * click handlers of its own.
 */
package com.solviza.gardencrop.activity.farmwork;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.TemporaryFarmWorkFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 临时农事记录
 */
@EActivity
public class TemporaryFarmWorkActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new TemporaryFarmWorkFragment_());
        setTitle("临时农事记录");
    }
}
