/*
 * Screen that shows a SelectFertilizerCateFragment_ under a fixed title; it adds no title-bar
 * buttons or click handlers of its own.
 */
package com.solviza.gardencrop.activity.farmwork;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.fertilizer.SelectFertilizerCateFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 选择肥料类型
 */
@EActivity
public class SelectFertilizerCateActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new SelectFertilizerCateFragment_());
        setTitle("请选择种类");
    }
}
