/*
 * Places FarmerCheckListFragment as the content of the titled base screen and sets a fixed title.
 */
package com.solviza.gardencrop.activity.my;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.my.FarmerCheckListFragment;

/**
 * 农场审核
 */
public class FarmerCheckListActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new FarmerCheckListFragment());
        setTitle("农场审核");
    }
}
