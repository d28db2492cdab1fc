/*
 * Hosts the add-farm-location fragment under a title bar with a confirm button on the right, and
 * passes a tap on that button to the fragment's queryClick.
 */
package com.solviza.gardencrop.activity.archive;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.archive.AddFarmLocationFragment;
import com.solviza.gardencrop.fragment.archive.AddFarmLocationFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 添加/编辑农场位置：确定把选中的位置发回H5
 */
@EActivity
public class AddFarmLocationActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new AddFarmLocationFragment_());
        showRightButton(true, "确定");
    }

    @Override
    protected void onRightButtonClick(View view) {
        // Base handling runs first. Then the hosted fragment is cast back to
        // AddFarmLocationFragment, which holds because setView installed its generated subclass,
        // and receives queryClick.
        super.onRightButtonClick(view);
        ((AddFarmLocationFragment) getOrginFragment()).queryClick();
    }
}
