/*
 * Builds one child per adapter item and places them in rows that wrap when the next child's margin
 * box would pass the right padding edge. onMeasure sums the rows to size the view, and onLayout
 * repeats the wrapping test against the final width. mCheckedStates holds one flag per child,
 * seeded on each reload from the adapter's OnInitSelectedPosition. Clicks toggle those flags and
 * the views' selected state according to the check mode, then report every selected position.
 */
package com.solviza.base.view.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the adapter's tags left to right, wrapping to new rows.
 * Checked mode: FLOW_TAG_CHECKED_NONE (click only), _SINGLE or 2 (multi) (tags toggle their selected state).
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;

    /**
     * Any value other than NONE and SINGLE acts as multi-select: clicks toggle a tag without
     * clearing the others.
     */
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private ListAdapter mAdapter;
    private DataSetObserver mObserver;
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;
    /**
     * Indexed like the children; reloadData rebuilds it together with them so positions match.
     */
    private final List<Boolean> mCheckedStates = new ArrayList<>();

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Content width per row. In UNSPECIFIED mode it is ignored and every child goes on one
        // row.
        int maxLineWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // measureChildWithMargins subtracts the parent's padding and the child's margins from
            // the specs itself.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The row wraps only when it already holds a child, so an oversized child gets a row
            // of its own. Example: max 300, row at 200, child 120: 320 exceeds 300, so the row
            // closes at width 200 and the child starts the next row.
            if (widthMode != MeasureSpec.UNSPECIFIED && lineWidth + cw > maxLineWidth && lineWidth > 0) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // The last row is never closed inside the loop, so it is added here together with the
        // padding.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the parent's size as is; the other modes use the summed content size.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft(), top = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The left > padding test keeps an oversized child from leaving an empty row before
            // it.
            if (left + cw > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // The row advance cw includes both margins, while the layout box is only the measured
            // size offset by the leading margins.
            child.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes addView convert them through
        // generateLayoutParams(LayoutParams), so the MarginLayoutParams casts in measure and
        // layout hold.
        return p instanceof MarginLayoutParams;
    }

    public void setTagCheckedMode(int tagMode) {
        this.mTagCheckMode = tagMode;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter's observer is removed first, so its changes no longer rebuild this view.
        if (mAdapter != null && mObserver != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            // Only onChanged is handled, so an invalidation alone does not reload.
            mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }
            };
            mAdapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.mOnTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.mOnTagSelectListener = listener;
    }

    /**
     * Unselects every tag.
     */
    public void clearAllOption() {
        // Clears flags and views without calling any listener. The index guard skips flags that
        // have no child.
        for (int i = 0; i < mCheckedStates.size(); i++) {
            mCheckedStates.set(i, false);
            if (i < getChildCount()) getChildAt(i).setSelected(false);
        }
    }

    private void reloadData() {
        // Every view and flag is recreated, so a selection made by clicking is lost on each
        // adapter change unless the adapter reports it through OnInitSelectedPosition.
        removeAllViews();
        mCheckedStates.clear();
        if (mAdapter == null) return;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View child = mAdapter.getView(i, null, this);
            boolean selected = mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i);
            mCheckedStates.add(selected);
            child.setSelected(selected);
            addView(child);
            // Setting a click listener also makes the child clickable, even if its layout did not
            // ask for that.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position, child);
                }
            });
        }
    }

    private void onTagClick(int position, View child) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onItemClick(this, child, position);
            }
            return;
        }
        // Example in SINGLE mode with nothing selected: tapping tag 2 clears all, selects 2 and
        // reports [2]. Tapping 2 again only unselects it and reports [], because only a check
        // clears the others.
        boolean checked = !mCheckedStates.get(position);
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE && checked) {
            clearAllOption();
        }
        mCheckedStates.set(position, checked);
        child.setSelected(checked);
        if (mOnTagSelectListener != null) {
            // The listener gets a fresh list of every selected position in ascending order, not
            // only the one tapped.
            List<Integer> selected = new ArrayList<>();
            for (int i = 0; i < mCheckedStates.size(); i++) {
                if (mCheckedStates.get(i)) selected.add(i);
            }
            mOnTagSelectListener.onItemSelect(this, selected);
        }
    }
}
