/*
 * Shows PrivateLetterFragment_ as the screen content; setView installs the fragment and then sets
 * the title.
 */
package com.solviza.gardencrop.activity.people;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.people.PrivateLetterFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 私信
 */
@EActivity
public class PrivateLetterActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new PrivateLetterFragment_());
        setTitle("私信");
    }
}
