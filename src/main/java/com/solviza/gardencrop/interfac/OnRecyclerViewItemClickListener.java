package com.solviza.gardencrop.interfac;

import android.view.View;

/**
 * Click on a RecyclerView row.
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
