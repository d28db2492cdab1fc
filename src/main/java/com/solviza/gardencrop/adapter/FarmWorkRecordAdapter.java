/*
 * Binds each WorkLog to a farm-work record row. Its completion state decides three things
 * together: where a tap on the row leads, which media list the photo view shows, and which text
 * fills the optional standard/remarks line. A state of "0" opens the edit screen and uses the
 * operate displays and the operation standard. A state of "1" opens the review screen and uses the
 * displays and the remarks. The row's list position is not used.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.WorkLog;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.view.PhotoAndMediaView_;
import com.solviza.media.Phoenix.MediaBean;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class FarmWorkRecordAdapter extends CommonAdapter<WorkLog> {
    private int type;


    public FarmWorkRecordAdapter(Context context, List<WorkLog> data) {
        super(context, R.layout.item_farm_work_record, data);
    }


    @Override
    public void convert(ViewHolder holder, final WorkLog farmWork, final int position) {

        holder.setText(R.id.tv_land_name, farmWork.getLandName());
        holder.setText(R.id.tv_execName, farmWork.getExecName());
        holder.setText(R.id.tv_activity_name, farmWork.getActivityName());
        holder.setText(R.id.tv_prefix, farmWork.getPrefix());
        holder.setText(R.id.tv_activity_time, farmWork.getActivityTime());
        final TextView tv_operation_standard=(TextView) holder.getView(R.id.tv_operation_standard);
        LinearLayout ll=(LinearLayout) holder.getView(R.id.ll);
        // Read once and captured as final, so the click listener and the binding below branch on
        // the same value.
        final String completeState=farmWork.getCompleteState();
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (completeState.equals("0")){
                    // The id becomes a string by concatenation with an empty string, and the
                    // leading argument is fixed at 0 for every record.
                    IntentManager.goEditFarmWorkView(0, ""+farmWork.getId(), mContext);
                }
                if (completeState.equals("1")){
                    IntentManager.goReviewFarmWorkView(""+farmWork.getId(),mContext);
                }

            }
        });
        // Stays null when the state is neither "0" nor "1", so the photo view then receives null.
        List<MediaBean> growLogUrls=null;
        if (completeState.equals("0")){
            growLogUrls=farmWork.getOperateDisplays();
            // A null or empty standard hides the line rather than showing a blank row, and the
            // remarks branch below follows the same rule.
            if (Strings.isNullOrEmpty(farmWork.getOperationStandard())){
                tv_operation_standard.setVisibility(View.GONE);
            }else {
                tv_operation_standard.setVisibility(View.VISIBLE);
                tv_operation_standard.setText(farmWork.getOperationStandard());
            }
        }
        if (completeState.equals("1")){
            growLogUrls=farmWork.getDisplays();
            if (Strings.isNullOrEmpty(farmWork.getRemarks())){
                tv_operation_standard.setVisibility(View.GONE);
            }else {
                tv_operation_standard.setVisibility(View.VISIBLE);
                tv_operation_standard.setText(farmWork.getRemarks());
            }

        }

        // A null media list clears the photo view, so a recycled row keeps no earlier media.
        PhotoAndMediaView_ photoAndMediaView = (PhotoAndMediaView_) holder.getView(R.id.view_photo) ;
        photoAndMediaView.setData(growLogUrls);
    }


}
