/*
 * Screen that shows a ChoiceFarmFragment_ under a fixed title; it adds no title-bar buttons or
 * click handlers of its own.
 */
package com.solviza.gardencrop.activity.farmwork;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.ChoiceFarmFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 选择农场
 */
@EActivity
public class ChoiceFarmActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new ChoiceFarmFragment_());
        setTitle("选择农场");
    }
}
