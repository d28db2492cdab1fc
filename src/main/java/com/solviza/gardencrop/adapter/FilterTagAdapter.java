/*
 * Supplies each filter tag's label from the name field of the SimpleBean at that position in
 * mDataList.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;

import com.solviza.base.view.flowtag.TagAdapter;
import com.solviza.gardencrop.bean.SimpleBean;

public class FilterTagAdapter extends TagAdapter<SimpleBean> {
    public FilterTagAdapter(Context context ) {
        super(context);
    }

    @Override
    protected String setTag(int position) {
        return mDataList.get(position).name;
    }
}
