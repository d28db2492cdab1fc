/*
 * Password-login screen that hides the status and title bars and uses LoginPwdFragment_ as its
 * entire content instead of a layout.
 */
package com.solviza.gardencrop.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.fragment.my.LoginPwdFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity
public class LoginPwdActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        hideStatusBar();
        super.onCreate(savedInstanceState);
        hideTitleBar();

    }

    @Override
    protected void setView() {
        // The underscore class is the subclass that AndroidAnnotations generates, which carries
        // that library's injected setup.
        setContentFragment(new LoginPwdFragment_());
    }
}
