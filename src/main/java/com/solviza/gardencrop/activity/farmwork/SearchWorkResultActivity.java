/*
 * Screen that shows a SearchWorkResultFragment_ under the same title text as
 * SearchFarmWorkActivity, with no title-bar buttons.
 */
package com.solviza.gardencrop.activity.farmwork;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.farmwork.SearchWorkResultFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 搜索结果
 */
@EActivity
public class SearchWorkResultActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new SearchWorkResultFragment_());
        setTitle("搜索");
    }
}
