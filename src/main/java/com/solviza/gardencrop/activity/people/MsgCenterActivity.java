/*
 * Shows MsgCenterFragment_ as the whole screen content; setView installs the fragment and then
 * sets the title.
 */
package com.solviza.gardencrop.activity.people;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.people.MsgCenterFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 消息中心
 */
@EActivity
public class MsgCenterActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new MsgCenterFragment_());
        setTitle("消息中心");
    }
}
