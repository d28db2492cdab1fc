/*
 * Screen that shows a SearchFarmWorkFragment_; its title text is the same one
 * SearchWorkResultActivity sets, and it adds no buttons.
 */
package com.solviza.gardencrop.activity.farmwork;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.SearchFarmWorkFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 搜索农事
 */
@EActivity
public class SearchFarmWorkActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new SearchFarmWorkFragment_());
        setTitle("搜索");
    }
}
