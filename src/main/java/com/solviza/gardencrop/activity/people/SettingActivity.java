/*
 * Shows SettingFragment_ as the screen content; setView installs the fragment and then sets the
 * title.
 */
package com.solviza.gardencrop.activity.people;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.people.SettingFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class SettingActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new SettingFragment_());
        setTitle("设置");
    }
}
