/*
 * Shows SendLetterFragment_ as the screen content, using the same title text as the private letter
 * screen.
 */
package com.solviza.gardencrop.activity.people;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.people.SendLetterFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class SendLetterActivity extends BaseTitleActivity{
    @Override
    protected void setView() {
        setContentFragment(new SendLetterFragment_());
        setTitle("私信");
    }
}
