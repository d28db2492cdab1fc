/*
 * Binds work-log rows. The text fields are copied straight from the WorkLog, and the rest of the
 * row depends on whether getCompleteState() is "0". A "0" record gets the red tip and red state
 * icon, its operation standard and operate displays, and opens the edit page on tap. Any other
 * value gets the blue tip, the time-axis icon, its remarks and displays, and opens the review
 * page.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.WorkLog;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.view.PhotoAndMediaView_;
import com.solviza.media.Phoenix.MediaBean;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 农事记录
 */

public class FarmAllWorkRecordAdapter extends CommonAdapter<WorkLog> {

    public FarmAllWorkRecordAdapter(Context context, List<WorkLog> data) {
        super(context, R.layout.item_all_farm_work_record, data);
    }

    @Override
    public void convert(ViewHolder holder, final WorkLog farmWork, int position) {

        holder.setText(R.id.tv_land_name, farmWork.getLandName());
        holder.setText(R.id.tv_execName, farmWork.getExecName());
        holder.setText(R.id.tv_activity_name, farmWork.getActivityName());
        holder.setText(R.id.tv_prefix, farmWork.getPrefix());
        holder.setText(R.id.tv_activity_time, farmWork.getActivityTime());

        TextView tv_operation_standard = holder.getView(R.id.tv_operation_standard);

        LinearLayout ll = holder.getView(R.id.ll);

        // Computed once per bind and shared by the click listener, the tip, the icon and the
        // content choice; a null complete state would throw here.
        final boolean state = farmWork.getCompleteState().equals("0");
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state) {
                    IntentManager.goEditFarmWorkView(0, farmWork.getId() + "", mContext);
                } else {
                    IntentManager.goReviewFarmWorkView(farmWork.getId() + "", mContext);
                }
            }
        });


        TextView stateTv = holder.getView(R.id.tv_complete_state);
        // The shown state text comes from getState, while the colours follow getCompleteState, so
        // the two fields can disagree.
        stateTv.setText(farmWork.getState());
        stateTv.setBackgroundResource(state ? R.mipmap.red_tip : R.mipmap.blue_tip);

        ImageView stateImg = holder.getView(R.id.img_statue);
        stateImg.setImageResource(state ? R.mipmap.round_state_red : R.mipmap.img_time_axis);


        List<MediaBean> growLogUrls;

        // Text and media switch together, so a row never pairs the operation standard with the
        // display media of the other case.
        if (state) {
            tv_operation_standard.setText(farmWork.getOperationStandard());
            growLogUrls = farmWork.getOperateDisplays();
        } else {
            tv_operation_standard.setText(farmWork.getRemarks());
            growLogUrls = farmWork.getDisplays();
        }


        // A null media list clears the photo view.
        PhotoAndMediaView_ photoAndMediaView = holder.getView(R.id.view_photo);
        photoAndMediaView.setData(growLogUrls);


    }
}
