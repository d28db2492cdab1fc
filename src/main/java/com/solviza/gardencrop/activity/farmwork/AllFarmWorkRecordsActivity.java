/*
 * Shows the all-records fragment under a fixed title with a search icon on the right, and hands
 * taps on that icon to the fragment's searchClick.
 */
package com.solviza.gardencrop.activity.farmwork;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.fragment.farmwork.AllFarmWorkRecordsFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 全部农事记录
 */
@EActivity
public class AllFarmWorkRecordsActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new AllFarmWorkRecordsFragment_());
        setTitle("全部农事记录");
        showRightImage(true, R.mipmap.search_white);
    }

    /**
     * The cast assumes getOrginFragment returns the fragment type installed in setView; any other
     * type would throw ClassCastException.
     */
    @Override
    protected void onRightImageClick(View v) {
        ((AllFarmWorkRecordsFragment_) getOrginFragment()).searchClick();
    }
}
