/*
 * Binds each PartDesc to a row showing its name, its type in the unit slot and an editable value.
 * Every edit is written straight back into the same PartDesc, so the data list itself holds the
 * entered values. Each bound EditText keeps its current watcher in its tag, so a later bind can
 * detach that watcher first.
 */
package com.solviza.gardencrop.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.PartDesc;

import java.util.List;

/**
 * Rows of a grow-log sample: the measured item and an input whose text is written back to plantPartValue.
 */
public class EditPartDescAdapter extends BaseQuickAdapter<PartDesc, BaseViewHolder> {

    public EditPartDescAdapter(List<PartDesc> data) {
        super(R.layout.item_edit_part_desc, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final PartDesc item) {
        holder.setText(R.id.tv_title, item.getPlantPartDetailName());
        holder.setText(R.id.tv_unit, item.getType());
        EditText editText = holder.getView(R.id.et_value);
        // A recycled row still carries the watcher of its former item
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        // The text is set after the old watcher is removed and before the new one is added. That
        // way, filling the field neither writes into the previous item nor echoes back into this
        // one.
        editText.setText(item.getPlantPartValue());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw text, so clearing the field leaves an empty string rather than
                // null.
                item.setPlantPartValue(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        // The tag is how the next convert call on this view finds and removes this watcher.
        editText.setTag(watcher);
    }
}
