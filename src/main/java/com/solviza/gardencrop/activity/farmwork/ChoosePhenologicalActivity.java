/*
 * Screen that shows a ChoosePhenologicalFragment_ under a fixed title, with no title-bar buttons
 * or click handlers of its own.
 */
package com.solviza.gardencrop.activity.farmwork;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.ChoosePhenologicalFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 选择物候期
 */
@EActivity
public class ChoosePhenologicalActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new ChoosePhenologicalFragment_());
        setTitle("物候期");
    }
}
