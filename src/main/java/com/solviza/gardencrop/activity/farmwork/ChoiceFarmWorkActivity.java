/*
 * Screen that shows a ChoiceFarmWorkFragment_ under a fixed title, with no title-bar buttons or
 * click handlers of its own.
 */
package com.solviza.gardencrop.activity.farmwork;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.ChoiceFarmWorkFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 选择农事
 */
@EActivity
public class ChoiceFarmWorkActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new ChoiceFarmWorkFragment_());
        setTitle("请选择农事");
    }
}
