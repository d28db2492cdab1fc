/*
 * Lists work logs for review, with a check box on each row and a button that opens the plan editor
 * for that log. The checked state is kept on each WorkLog rather than in the view, so it is
 * restored from the bean on every bind and survives row recycling.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.view.View;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.WorkLog;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.widget.SmoothCheckBox;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class LookThroughWorkAdapter extends CommonAdapter<WorkLog> {


    public LookThroughWorkAdapter(Context context, List<WorkLog> datas) {
        super(context, R.layout.item_look_through_work, datas);
    }


    @Override
    public void convert(ViewHolder holder, final WorkLog workLog, int position) {

        holder.setText(R.id.tv_land_name, workLog.getLandName());
        holder.setText(R.id.tv_exec_name, workLog.getExecName());
        holder.setText(R.id.tv_activity_time, workLog.getActivityTime());
        holder.setText(R.id.tv_state, workLog.getState());
        holder.setText(R.id.tv_prefix, workLog.getPrefix());
        holder.setText(R.id.tv_activityName, workLog.getActivityName());
        SmoothCheckBox checkBox = holder.getView(R.id.checkbox);
        checkBox.setChecked(workLog.isCheck());

        checkBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Writes the user's choice back to the bean, so the next bind of this log shows
                // it.
                workLog.setCheck(isChecked);
            }
        });
        holder.getView(R.id.tv_exectue_work).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only tv_exectue_work navigates; the rest of the row gets no click handler here.
                IntentManager.goEditFarmWorkPlanView(workLog.getId(), getContext());
            }
        });
    }
}
