/*
 * Extends FlowTagLayout so each added child gets a click handler and an index tag. In multi mode a
 * click flips that child's selected state. In single mode it makes the child the only selected
 * one, and a second tap clears it. Either way the tag and view are then reported. Selection lives
 * on the views themselves, so getCheckedViews reads it back from them, while selectedView is kept
 * only in single mode.
 */
package com.solviza.gardencrop.widget.autoFlow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solviza.base.view.flowtag.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow of chip views added one by one. Each child is tagged with its index; a tap selects it
 * (single choice, or toggles in multi-checked mode) and reports onItemClick.
 */
public class AutoFlowLayout extends FlowTagLayout {

    private boolean isMultiChecked;
    /**
     * Cleared when all views are removed so it doesn't refer to a detached child.
     */
    private View selectedView;
    private OnItemClickListener mOnItemClickListener;

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMultiChecked(boolean multiChecked) {
        isMultiChecked = multiChecked;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void addView(final View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The tag is the child count after adding, minus one, which is the child's index when it
        // is appended at the end.
        child.setTag(getChildCount() - 1);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChildClick(v);
            }
        });
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        selectedView = null;
    }

    private void onChildClick(View v) {
        int position = (Integer) v.getTag();
        if (isMultiChecked) {
            v.setSelected(!v.isSelected());
        } else {
            // Read before all children are cleared, since clearing resets this child too and would
            // make every tap select it.
            boolean select = !v.isSelected();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(false);
            }
            v.setSelected(select);
            selectedView = select ? v : null;
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, v);
        }
    }

    /**
     * The selected child in single-choice mode, or null.
     */
    public View getSelectedView() {
        return selectedView;
    }

    /**
     * All selected children, in order.
     */
    public List<View> getCheckedViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                views.add(getChildAt(i));
            }
        }
        return views;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
