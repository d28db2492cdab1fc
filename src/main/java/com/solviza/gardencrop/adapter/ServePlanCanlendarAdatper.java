/*
 * Binds ServePlan entries to calendar-style rows in serve_plan_canlendar_item. Each row shows the
 * service type name, a start--end range, and a status expressed as label text, text color and a
 * line image. setType chooses all three from the status string. Tapping the row opens the serve
 * detail screen through IntentManager, passing the plan id and status.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.manager.IntentManager;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ServePlanCanlendarAdatper extends CommonAdapter<ServePlan> {


    public ServePlanCanlendarAdatper(Context context, List<ServePlan> datas) {
        super(context, R.layout.serve_plan_canlendar_item, datas);
    }


    @Override
    public void convert(ViewHolder holder, final ServePlan servePlan, int position) {
        holder.setText(R.id.tv_name, servePlan.serviceTypeName);
        holder.setText(R.id.tv_date, servePlan.startTime + "--" + servePlan.endTime);
        TextView tv_type = holder.getView(R.id.tv_type);
        ImageView iv_type = holder.getView(R.id.iv_type);
        // Both views are passed in together, so the text, its color and the line image always come
        // from the same status case.
        setType(tv_type, iv_type, servePlan.serviceStatus);


        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind sets a fresh listener capturing the current servePlan, which replaces
                // the one left from the view's previous row.
                IntentManager.goServeDetail(getContext(), servePlan.id, servePlan.serviceStatus);
            }
        });
    }

    private void setType(TextView tv_type,ImageView iv_type, String status) {
        // Status "1", "2" and "3" each set a fixed label, a color taken from resources (gray_main,
        // yellow_FFB100 or main) and the matching *_line mipmap. Any other value changes neither
        // view.
        switch (status) {
            case "1":
                tv_type.setText("去完成");
                tv_type.setTextColor(getContext().getResources().getColor(R.color.gray_main));
                iv_type.setBackgroundResource(R.mipmap.serve_plan_todo_line);
                break;
            case "2":
                tv_type.setText("进行中");
                tv_type.setTextColor(getContext().getResources().getColor(R.color.yellow_FFB100));
                iv_type.setBackgroundResource(R.mipmap.serve_plan_doing_line);
                break;
            case "3":
                tv_type.setText("已完成");
                tv_type.setTextColor(getContext().getResources().getColor(R.color.main));
                iv_type.setBackgroundResource(R.mipmap.serve_plan_done_line);
                break;
        }
    }


}
