/*
 * Binds ServePlan entries to serve_plan_item rows showing the service type name, a start--end time
 * range, the executor, the update time and the month, each with fixed label text. setType picks a
 * status background for the type view. Tapping the row opens the serve detail screen through
 * IntentManager, passing the plan id and status.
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

public class ServePlanAdatper extends CommonAdapter<ServePlan> {


    public ServePlanAdatper(Context context, List<ServePlan> datas) {
        super(context, R.layout.serve_plan_item, datas);
    }


    @Override
    public void convert(ViewHolder holder, final ServePlan servePlan, int position) {
        holder.setText(R.id.tv_name, servePlan.serviceTypeName);
        // Start and end are joined with "--" after the label, so "08:00" and "10:00" show as
        // "08:00--10:00".
        holder.setText(R.id.tv_date, "服务时间  " + servePlan.startTime + "--" + servePlan.endTime);
        holder.setText(R.id.tv_who, "执行人      " + servePlan.executorName);
        holder.setText(R.id.tv_date_update, servePlan.updateTime + " 更新");
        TextView tv_type = holder.getView(R.id.tv_type);
        setType(tv_type, servePlan.serviceStatus);
        holder.setText(R.id.tv_month, servePlan.month);

        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new anonymous listener captures this row's servePlan and replaces the previous
                // one on each bind, so a recycled row opens the plan it now shows.
                IntentManager.goServeDetail(getContext(), servePlan.id, servePlan.serviceStatus);
            }
        });

    }

    private void setType(TextView tv_type, String status) {
        // Only "1", "2" and "3" set a background (serve_plan_todo, serve_plan_doing and
        // serve_plan_done). Any other value leaves the view's background unchanged.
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
