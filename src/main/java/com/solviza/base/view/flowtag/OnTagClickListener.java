/*
 * Receives the parent layout, the clicked view and its position.
 */
package com.solviza.base.view.flowtag;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
