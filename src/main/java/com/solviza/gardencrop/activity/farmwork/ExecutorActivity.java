/*
 * Screen that shows an ExecutorFragment_ under a fixed title; it adds no title-bar buttons or
 * click handlers of its own.
 */
package com.solviza.gardencrop.activity.farmwork;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.ExecutorFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 选择执行人
 */
@EActivity
public class ExecutorActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new ExecutorFragment_());
        setTitle("选择执行人");
    }
}
