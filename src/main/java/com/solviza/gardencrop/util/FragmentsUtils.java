package com.solviza.gardencrop.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

/**
 * Child-fragment bookkeeping by tag.
 */
public class FragmentsUtils {

    /**
     * Adds fragment into the container under tag. A fragment already holding that tag is removed
     * first, so the new one (which is returned) takes its place. An empty tag just adds.
     */
    public static Fragment addFragment(FragmentManager fm, int containerId, Fragment fragment, String tag) {
        android.support.v4.app.FragmentTransaction transaction = fm.beginTransaction();
        if (!TextUtils.isEmpty(tag)) {
            Fragment old = fm.findFragmentByTag(tag);
            if (old != null && old != fragment) {
                transaction.remove(old);
            }
        }
        if (!fragment.isAdded()) {
            transaction.add(containerId, fragment, TextUtils.isEmpty(tag) ? null : tag);
        }
        transaction.commitAllowingStateLoss();
        return fragment;
    }

    /**
     * The fragment registered under tag (the class name of defaultFragment when tag is null), or
     * defaultFragment when there is none.
     */
    public static Fragment findFragment(FragmentManager fm, Fragment defaultFragment, String tag) {
        String key = tag == null ? defaultFragment.getClass().getName() : tag;
        Fragment found = fm.findFragmentByTag(key);
        return found != null ? found : defaultFragment;
    }

    /**
     * Removes the fragment registered under tag, if any.
     */
    public static void removeFragment(FragmentManager fm, String tag) {
        if (tag == null) {
            return;
        }
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
