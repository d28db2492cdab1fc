/*
 * Shows MsgDetailFragment_ as the screen content, reusing the same title text as the message
 * center screen.
 */
package com.solviza.gardencrop.activity.people;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.people.MsgDetailFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class MsgDetailActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new MsgDetailFragment_());
        setTitle("消息中心");
    }
}
