/*
 * Screen that shows a ChoiceRankFragment_ under a fixed title; it adds no title-bar buttons or
 * click handlers of its own.
 */
package com.solviza.gardencrop.activity.farmwork;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.ChoiceRankFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 选择等级
 */
@EActivity
public class ChoiceRankActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new ChoiceRankFragment_());
        setTitle("请选择");
    }
}
