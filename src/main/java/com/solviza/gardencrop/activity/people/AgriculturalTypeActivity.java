/*
 * Shows AgriculturalTypeFragment_ as the screen content under a fixed title; setView installs the
 * fragment and then sets the title.
 */
package com.solviza.gardencrop.activity.people;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.people.AgriculturalTypeFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 农情分类
 */
@EActivity
public class AgriculturalTypeActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new AgriculturalTypeFragment_());
        setTitle("农情分类");
    }
}
