/*
 * Static setup calls that give a RecyclerView a linear or grid layout manager, an optional
 * decoration and the adapter, in that order. The grid path converts its spacing to pixels and
 * hands it to GridSpacingItemDecoration, which spreads it over the columns so all cells keep the
 * same width.
 */
package com.solviza.gardencrop.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Sets up RecyclerViews: layout manager, decoration and adapter.
 */
public class RecyclerViewHelper {

    /**
     * Vertical list; isDivided adds a line between rows.
     */
    public static void initRecyclerViewV(Context context, RecyclerView view, boolean isDivided,
                                         RecyclerView.Adapter adapter) {
        // Delegates with reverseLayout false.
        initRecyclerViewV(context, view, isDivided, false, adapter);
    }

    /**
     * Vertical list; reverseLayout lays the first item out at the bottom (e.g. a chat whose list
     * holds the newest message first).
     */
    public static void initRecyclerViewV(Context context, RecyclerView view, boolean isDivided,
                                         boolean reverseLayout, RecyclerView.Adapter adapter) {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, reverseLayout);
        view.setLayoutManager(manager);
        view.setHasFixedSize(false);
        // Each call adds another decoration, so calling this twice on one view doubles the
        // dividers.
        if (isDivided) {
            view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        view.setAdapter(adapter);
    }

    /**
     * Grid of column columns with spacing between cells. spacing is either a dimen resource id or a
     * value in dp; includeEdge also spaces the outer edges.
     */
    public static void initRecyclerViewG(Context context, RecyclerView view, boolean includeEdge,
                                         RecyclerView.Adapter adapter, int column, int spacing) {
        GridLayoutManager manager = new GridLayoutManager(context, column);
        view.setLayoutManager(manager);
        view.setHasFixedSize(false);
        int px;
        // Resource ids carry a nonzero package byte in their top eight bits, while small dp counts
        // do not, so 8 is read as 8dp and an R.dimen id as a resource.
        if ((spacing >>> 24) != 0) {
            px = context.getResources().getDimensionPixelSize(spacing);
        } else {
            px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing,
                    context.getResources().getDisplayMetrics());
        }
        view.addItemDecoration(new GridSpacingItemDecoration(column, px, includeEdge));
        view.setAdapter(adapter);
    }

    static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;

        GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // NO_POSITION (-1) comes back for a view whose adapter position is unknown; such a
            // view gets no offsets.
            if (position < 0) {
                return;
            }
            // The column comes from the position alone, which holds only while every item spans a
            // single cell.
            int column = position % spanCount;
            if (includeEdge) {
                // With edges, each cell gets spacing + spacing/spanCount in total, so widths
                // match: 3 columns and 30px give left/right of 30/10, 20/20 and 10/30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges, each cell gets spacing - spacing/spanCount: 3 columns and 30px
                // give 0/20, 10/10 and 20/0, so only inner gaps of 30px appear.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Top spacing goes on every row but the first, and there is no bottom spacing, so
                // only gaps between rows remain.
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
