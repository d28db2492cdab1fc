/*
 * Feeds a flow-tag container from the items in mDataList. It inflates one layout per item and puts
 * the text from setTag into that layout's tv_flow_tag view. Callers fill the list through
 * clearAndAddAll or onlyAddAll. Both end in notifyDataSetChanged, so the container reads getCount
 * and getView again. isSelectedPosition answers false for every position, so no tag starts out
 * selected unless a subclass overrides it.
 */
package com.solviza.base.view.flowtag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solviza.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a FlowTagLayout: one text tag per item. Subclasses choose the text in setTag.
 */
public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    protected List<T> mDataList;

    public TagAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled view is reused as it is; only a fresh view is inflated, with attachToRoot
        // false so that the parent adds it itself.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.base_flow_tag_item, parent, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_flow_tag);
        textView.setText(setTag(position));
        return view;
    }

    /**
     * Text shown by the tag at position.
     */
    protected String setTag(int position) {
        // The default text is String.valueOf of the item, so a null item shows as the text "null".
        return String.valueOf(mDataList.get(position));
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }

    /**
     * Appends the items.
     */
    public void onlyAddAll(List<T> datas) {
        if (datas != null) {
            mDataList.addAll(datas);
        }
        // The notification is sent even when datas is null, so clearAndAddAll(null) still empties
        // the shown tags.
        notifyDataSetChanged();
    }

    /**
     * Replaces the items.
     */
    public void clearAndAddAll(List<T> datas) {
        // Clearing first and then reusing onlyAddAll replaces the items with a single
        // notification.
        mDataList.clear();
        onlyAddAll(datas);
    }
}
