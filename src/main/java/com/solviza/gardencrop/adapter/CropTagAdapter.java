/*
 * Supplies flow-tag labels for crop types, taking each tag's text from the cropName field of the
 * item at that position in the base class's list.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;

import com.solviza.base.view.flowtag.TagAdapter;
import com.solviza.gardencrop.bean.CropType;

/**
 * 作物分类标签adapter
 */

public class CropTagAdapter extends TagAdapter<CropType> {
    public CropTagAdapter(Context c) {
        super(c);
    }

    @Override
    protected String setTag(int position) {
        return mDataList.get(position).cropName;
    }
}
