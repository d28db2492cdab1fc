package com.solviza.gardencrop.interfac;

import com.solviza.gardencrop.widget.PopTwoListView.KeyValueBean;

/**
 * Receives the picked farm (parent) and plant/land (child) of a two-level picker.
 */
public interface SelectFarmLandListener {
    void getValue(KeyValueBean parent, KeyValueBean child);
}
