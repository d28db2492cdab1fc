/*
 * Uses the same title text as ChoiceFarmActivity but shows a different fragment,
 * ChooseFarmFragment_, and adds no buttons.
 */
package com.solviza.gardencrop.activity.farmwork;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.ChooseFarmFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 选择农场
 */
@EActivity
public class ChooseFarmActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new ChooseFarmFragment_());
        setTitle("选择农场");
    }
}
