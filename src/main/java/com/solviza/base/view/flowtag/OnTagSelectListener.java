/*
 * Receives the parent layout and the positions currently selected.
 */
package com.solviza.base.view.flowtag;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
