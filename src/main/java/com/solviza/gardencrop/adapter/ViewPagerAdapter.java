/*
 * Supplies a pager with fragments and tab titles from a fixed array of pairs given at
 * construction, one page per pair in the given order, so the page count never changes.
 */
package com.solviza.gardencrop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Pair;

/**
 * Pages of (fragment, tab title) pairs.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The array as passed to the varargs constructor; first is the page fragment and second is its
     * title.
     */
    private final Pair<Fragment, String>[] fragments;

    @SafeVarargs
    public ViewPagerAdapter(FragmentManager fm, Pair<Fragment, String>... fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position].first;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments[position].second;
    }
}
