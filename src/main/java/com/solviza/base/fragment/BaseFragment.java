package com.solviza.base.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvimex.basis.base.FragmentBase;

import butterknife.ButterKnife;

/**
 * FragmentBase (cached view, onLoaded on the first pre-draw) plus a ButterKnife bind of the view.
 */
public abstract class BaseFragment extends FragmentBase {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getViewId() == 0) {
            // no layout (ChatEmotionFragment): a fragment without a view
            return null;
        }
        boolean first = view == null;
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (first && v != null) {
            ButterKnife.bind(this, v);
        }
        return v;
    }

    public void toast(int resId) {
        toast(getString(resId));
    }

    /**
     * Shows this fragment (in its own fragment manager).
     */
    public void show() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().show(this).commitAllowingStateLoss();
        }
    }

    /**
     * Hides this fragment (in its own fragment manager).
     */
    public void hide() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }
}
