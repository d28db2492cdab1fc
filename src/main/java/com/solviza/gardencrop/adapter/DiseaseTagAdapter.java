/*
 * Supplies flow-tag labels for disease types, taking each tag's text from the label field of the
 * item at that position in the base class's list.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;

import com.solviza.base.view.flowtag.TagAdapter;
import com.solviza.gardencrop.bean.DiseaseType;

/**
 * 病害分类标签adapter
 */

public class DiseaseTagAdapter extends TagAdapter<DiseaseType> {
    public DiseaseTagAdapter(Context c) {
        super(c);
    }

    @Override
    protected String setTag(int position) {
        return mDataList.get(position).label;
    }
}
