/*
 * Unlike the other screens, it extends BaseActivity rather than BaseTitleActivity, so it inflates
 * act_about_us directly in onCreate and sets its title from a string resource.
 */
package com.solviza.gardencrop.activity.my;

import android.os.Bundle;

import com.solviza.base.activity.BaseActivity;
import com.solviza.gardencrop.R;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about_us);
        setTitle(R.string.about_us);
    }
}
