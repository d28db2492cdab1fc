/*
 * Places SearchGrowResultFragment_ as the content of the titled base screen under the same search
 * title as SearchGrowActivity, with no handlers of its own.
 */
package com.solviza.gardencrop.activity.grow;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.grow.SearchGrowResultFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class SearchGrowResultActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new SearchGrowResultFragment_());
        setTitle("搜索");
    }
}
