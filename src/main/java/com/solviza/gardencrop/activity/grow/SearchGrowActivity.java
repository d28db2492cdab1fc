/*
 * Places SearchGrowFragment_ as the content of the titled base screen under a fixed search title,
 * with no button handlers of its own.
 */
package com.solviza.gardencrop.activity.grow;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.grow.SearchGrowFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class SearchGrowActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new SearchGrowFragment_());
        setTitle("搜索");
    }
}
