/*
 * Lists work executors in a list-view adapter, one row per Executor, showing only the executor's
 * name in the shared farm-work choice layout.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Executor;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 选择农事执行者adapter
 */

public class ChoiceExecutorWorkAdapter extends CommonAdapter<Executor> {

    /**
     * No selection state is kept here, so whatever screen hosts the list has to handle which row
     * was picked.
     */
    public ChoiceExecutorWorkAdapter(Context context, List<Executor> datas) {
        super(context, R.layout.item_choice_farm_work, datas);
    }

    @Override
    public void convert(ViewHolder holder, Executor executor, int position) {
        holder.setText(R.id.tv_name, executor.getExecutorName());

    }
}
