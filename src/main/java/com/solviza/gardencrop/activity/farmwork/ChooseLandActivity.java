/*
 * Screen that shows a ChooseLandFragment_ under a fixed title; it adds no title-bar buttons or
 * click handlers of its own.
 */
package com.solviza.gardencrop.activity.farmwork;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.ChooseLandFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 选择地块
 */
@EActivity
public class ChooseLandActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new ChooseLandFragment_());
        setTitle("选择地块");
    }
}
