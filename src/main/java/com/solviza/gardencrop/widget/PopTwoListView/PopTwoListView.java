/*
 * Shows two equal-width lists side by side, both backed by the inner RowAdapter. Picking a left
 * row loads the matching inner list of children into the right list and clears its selection.
 * Picking a right row marks it and, when a listener is set, reports the current parent and that
 * child. parentPos ties the two lists together, and children is matched to parents by index.
 * setDefaultSelectByValue takes effect only if called before setCallBackAndData, which is where
 * the defaults are applied.
 */
package com.solviza.gardencrop.widget.PopTwoListView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level list side by side: tapping a parent on the left shows its children on the right;
 * tapping a child reports the (parent, child) pair.
 */
public class PopTwoListView extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFF2EBF98;
    private static final int COLOR_NORMAL = 0xFF333333;

    private final ListView parentLv;
    private final ListView childLv;
    /**
     * Each adapter has its own background for unselected rows, while a selected row is drawn on
     * white in both.
     */
    private final RowAdapter parentAdapter = new RowAdapter(0xFFF5F5F5);
    private final RowAdapter childAdapter = new RowAdapter(0xFFFFFFFF);
    private List<KeyValueBean> parents = new ArrayList<>();
    private List<List<KeyValueBean>> children = new ArrayList<>();
    private String defaultParentValue;
    private String defaultChildValue;
    /**
     * Index of the parent whose children are shown. When parents is empty it still points at 0,
     * which the child click checks against the parents size.
     */
    private int parentPos;
    private OnSelectListener listener;

    public PopTwoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        parentLv = new ListView(context);
        childLv = new ListView(context);
        addView(parentLv, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        addView(childLv, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        parentLv.setAdapter(parentAdapter);
        childLv.setAdapter(childAdapter);
        parentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p, View view, int position, long id) {
                selectParent(position);
            }
        });
        childLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p, View view, int position, long id) {
                childAdapter.selected = position;
                childAdapter.notifyDataSetChanged();
                // Guards the case where no parent row exists at parentPos, for example an empty
                // parents list. The row is still marked without a report.
                if (listener != null && parentPos < parents.size()) {
                    listener.getValue(parents.get(parentPos), childAdapter.rows.get(position));
                }
            }
        });
    }

    /**
     * Rows whose value matches are shown selected when the data is set.
     */
    public void setDefaultSelectByValue(String parentValue, String childValue) {
        defaultParentValue = parentValue;
        defaultChildValue = childValue;
    }

    public void setCallBackAndData(List<KeyValueBean> parents, List<List<KeyValueBean>> children,
                                   OnSelectListener listener) {
        // Null lists become empty ones so the adapters and indexOf can iterate without checks.
        // Non-null lists are used as they are, not copied.
        this.parents = parents == null ? new ArrayList<KeyValueBean>() : parents;
        this.children = children == null ? new ArrayList<List<KeyValueBean>>() : children;
        this.listener = listener;
        parentAdapter.rows = this.parents;
        int pos = indexOf(this.parents, defaultParentValue);
        // Falls back to the first parent when no default was set or none matches. selectParent
        // then loads that parent's children.
        selectParent(pos < 0 ? 0 : pos);
        // Must run after selectParent, which resets the child selection to -1. A child value not
        // in this parent's list also gives -1, so no child is marked.
        childAdapter.selected = indexOf(childAdapter.rows, defaultChildValue);
        childAdapter.notifyDataSetChanged();
    }

    private void selectParent(int position) {
        parentPos = position;
        parentAdapter.selected = position;
        parentAdapter.notifyDataSetChanged();
        // A parent index beyond the end of children, or a null inner list, gets an empty right
        // list.
        List<KeyValueBean> rows = position < children.size() ? children.get(position) : null;
        childAdapter.rows = rows == null ? new ArrayList<KeyValueBean>() : rows;
        childAdapter.selected = -1;
        childAdapter.notifyDataSetChanged();
    }

    private static int indexOf(List<KeyValueBean> rows, String value) {
        // Matches on the shown value, not the key, and returns the first equal row. A null value
        // matches nothing.
        if (value == null) return -1;
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(rows.get(i).getValue())) return i;
        }
        return -1;
    }

    public interface OnSelectListener {
        void getValue(KeyValueBean parent, KeyValueBean child);
    }

    private class RowAdapter extends BaseAdapter {
        List<KeyValueBean> rows = new ArrayList<>();
        /**
         * Position of the marked row; -1 marks none, since no position equals it in getView.
         */
        int selected = -1;
        final int background;

        RowAdapter(int background) {
            this.background = background;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only new TextViews get padding, gravity and size. Text and colours are set on every
            // bind because a recycled row may have been the selected one.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(getContext());
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        getResources().getDisplayMetrics());
                tv.setPadding(pad, pad, pad, pad);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            tv.setText(rows.get(position).getValue());
            tv.setTextColor(position == selected ? COLOR_SELECTED : COLOR_NORMAL);
            tv.setBackgroundColor(position == selected ? 0xFFFFFFFF : background);
            return tv;
        }
    }
}
