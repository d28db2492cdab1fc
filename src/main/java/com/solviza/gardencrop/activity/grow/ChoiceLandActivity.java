/*
 * Places ChoiceLandFragment_ as the content of the titled base screen and sets a fixed title; the
 * activity adds no handlers of its own.
 */
package com.solviza.gardencrop.activity.grow;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.grow.ChoiceLandFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class ChoiceLandActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setContentFragment(new ChoiceLandFragment_());
        setTitle("选择地块");
    }

}
