/*
 * Binds each ServeRecord in a list into a collapsible, read-only card that shows its start, end
 * and next service dates, its content text, its completion state and its media. The edit and temp
 * flags are read on every bind, so setting them before the list is shown, or calling
 * notifyDataSetChanged afterwards, decides whether the edit link appears and whether the card uses
 * the temporary layout. Tapping a card header flips that record's close flag and rebinds the list.
 * The edit link passes the record and the temp flag to IntentManager.goServeRecordEdit.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.ServeRecord;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.util.ViewUtil;
import com.solviza.gardencrop.view.ChooseDateView;
import com.solviza.gardencrop.view.PhotoAndMediaView_;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ServeRecordAdapter extends CommonAdapter<ServeRecord> {
    /**
     * Controls only whether the edit link is visible. It is true by default.
     */
    private boolean edit = true;
    /**
     * When true, each card gets a fixed temporary title and hides the completion row, the
     * next-service section and both service date pickers.
     */
    private boolean temp = false;
    private String finish[] = {"已完成","未完成"};
    private FragmentManager fragmentManager;

    public ServeRecordAdapter(Context context, List<ServeRecord> datas) {
        super(context, R.layout.serve_record_item, datas);
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setTemp(boolean temp) {
        this.temp = temp;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void convert(ViewHolder holder, final ServeRecord serveRecord, final int position) {
        final LinearLayout ll_index = (LinearLayout) holder.getView(R.id.ll_index);
        LinearLayout ll_context = (LinearLayout) holder.getView(R.id.ll_context);
        LinearLayout ll_finish = (LinearLayout) holder.getView(R.id.ll_finish);
        LinearLayout ll_next = (LinearLayout) holder.getView(R.id.ll_next);

        TextView tv_finish = (TextView) holder.getView(R.id.tv_finish);
        TextView tv_index = (TextView) holder.getView(R.id.tv_index);
        final TextView tv_edit = (TextView) holder.getView(R.id.tv_edit);

        ChooseDateView cdv_date_start = (ChooseDateView) holder.getView(R.id.cdv_date_start);
        ChooseDateView cdv_date_end = (ChooseDateView) holder.getView(R.id.cdv_date_end);
        ChooseDateView cdv_date_start_next = (ChooseDateView) holder.getView(R.id.cdv_date_start_next);

        EditText et_serve_content = (EditText) holder.getView(R.id.et_serve_content);
        EditText et_serve_content_next = (EditText) holder.getView(R.id.et_serve_content_next);
        cdv_date_start.setTvName("开始服务时间");
        cdv_date_end.setTvName("结束服务时间");
        cdv_date_start_next.setTvName("下次服务时间");

        // Temporary cards get a fixed title. Other cards are numbered from one, so position 0
        // shows as the first service.
        if (temp) {
            tv_index.setText("临时服务记录");
            ll_finish.setVisibility(View.GONE);
            ll_next.setVisibility(View.GONE);
            cdv_date_start.setVisibility(View.GONE);
            cdv_date_end.setVisibility(View.GONE);
        } else {
            tv_index.setText("第" + (position + 1) + "次服务");
        }
        cdv_date_start.setTvDate(serveRecord.startTime);
        cdv_date_end.setTvDate(serveRecord.endTime);
        cdv_date_start_next.setTvDate(serveRecord.nextStartTime);
        et_serve_content.setText(serveRecord.getServiceRecord());
        et_serve_content_next.setText(serveRecord.nextServiceContent);

        if (TextUtils.isEmpty(serveRecord.serviceContent)) {
            et_serve_content.setHint("");
        }
        if (TextUtils.isEmpty(serveRecord.nextServiceContent)) {
            et_serve_content_next.setHint("");
        }
        // All pickers and text fields are disabled on every bind, so the card itself is
        // display-only and the edit link is its only way into editing.
        cdv_date_start.setEnabled(false);
        cdv_date_end.setEnabled(false);
        cdv_date_start_next.setEnabled(false);
        ViewUtil.setEdit(et_serve_content, false);
        ViewUtil.setEdit(et_serve_content_next, false);

        // Status "1" shows the incomplete label and the next-service section. Status "2" shows the
        // completed label. Any other value, including null, shows the prompt label and hides the
        // section. This check runs after the temp branch, so status "1" shows the next-service
        // section even on a temporary card.
        if (TextUtils.equals("1", serveRecord.serviceRecordStatus)) {//未完成
            ll_next.setVisibility(View.VISIBLE);
            tv_finish.setText("未完成");
        } else {
            ll_next.setVisibility(View.GONE);
            if (TextUtils.equals("2", serveRecord.serviceRecordStatus)) {
                tv_finish.setText("已完成");
            } else {
                tv_finish.setText("请选择");
            }
        }

        PhotoAndMediaView_ photoAndMediaView = (PhotoAndMediaView_) holder.getView(R.id.media_show);
        photoAndMediaView.setData(serveRecord.displayList);


        // A closed record hides its body but keeps its header, which stays clickable so the card
        // can be reopened.
        ll_context.setVisibility(serveRecord.close ? View.GONE : View.VISIBLE);
        ll_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the inverted flag into the backing list item, then rebinds the whole list
                // so the visibility line above applies it.
                getDatas().get(position).close = !serveRecord.close;
                notifyDataSetChanged();
            }
        });
        tv_edit.setVisibility(edit ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.goServeRecordEdit(getContext(), serveRecord, temp);
            }
        });


    }
}
