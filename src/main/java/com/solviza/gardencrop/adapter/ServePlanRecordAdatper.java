/*
 * Binds ServePlan entries to serve_plan_record_item rows showing the service type name, a
 * start--end range, a status background chosen by setType, and the plan's prefix in the month
 * view. Tapping the row opens the serve detail screen through IntentManager, passing the plan id
 * and status.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.manager.IntentManager;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ServePlanRecordAdatper extends CommonAdapter<ServePlan> {


    public ServePlanRecordAdatper(Context context, List<ServePlan> datas) {
        super(context, R.layout.serve_plan_record_item, datas);
    }


    @Override
    public void convert(ViewHolder holder, final ServePlan servePlan, int position) {
        holder.setText(R.id.tv_name, servePlan.serviceTypeName);
        holder.setText(R.id.tv_date, servePlan.startTime + "--" + servePlan.endTime);
        TextView tv_type = holder.getView(R.id.tv_type);
        setType(tv_type, servePlan.serviceStatus);
        // The month view shows prefix here rather than the month field that ServePlanAdatper uses.
        holder.setText(R.id.tv_month, servePlan.prefix);


        // Each bind replaces the listener with one capturing the current servePlan, so a reused
        // row opens the plan it now displays.
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.goServeDetail(getContext(), servePlan.id, servePlan.serviceStatus);
            }
        });
    }

    private void setType(TextView tv_type, String status) {
        // Only "1", "2" and "3" pick the serve_plan_todo, serve_plan_doing or serve_plan_done
        // background. Any other value leaves the background as it was.
        switch (status) {
            case "1":
                tv_type.setBackgroundResource(R.mipmap.serve_plan_todo);
                break;
            case "2":
                tv_type.setBackgroundResource(R.mipmap.serve_plan_doing);
                break;
            case "3":
                tv_type.setBackgroundResource(R.mipmap.serve_plan_done);
                break;
        }
    }


}
