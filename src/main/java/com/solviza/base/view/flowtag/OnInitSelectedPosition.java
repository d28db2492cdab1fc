/*
 * Asked for each position whether that tag starts out selected.
 */
package com.solviza.base.view.flowtag;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
