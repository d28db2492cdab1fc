/*
 * Edits a list of ServePlan entries in place through serve_item_detail_add rows. Two
 * ChooseDateView pickers write the chosen dates directly into the bound plan's startTime and
 * endTime. An EditText copies its text back into serviceContent through MyTextChangedListener, and
 * a tap on the server row reports its position to an outside ChooseServerListener. The EditText
 * carries two tags: the plain tag holds the current position, and the tag keyed by
 * R.id.et_serve_content holds its active watcher, so a rebind can drop the old watcher before
 * adding a new one.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.ServePlan;
import com.solviza.gardencrop.view.ChooseDateView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ServePlanDetailAddAdatper extends CommonAdapter<ServePlan> {

    public ServePlanDetailAddAdatper(Context context, List<ServePlan> datas) {
        super(context, R.layout.serve_item_detail_add, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ServePlan servePlan, final int position) {
        ChooseDateView dateStart = holder.getView(R.id.cdv_date_start);
        dateStart.setTvName("选择执行开始时间");
        dateStart.setTvDate(servePlan.startTime);
        dateStart.setOnDateChooseListener(new ChooseDateView.DateChooseListener() {
            @Override
            public void chooseDate(String date, int year, int month, int dayOfMonth) {
                servePlan.startTime = date;
            }
        });

        final ChooseDateView dateEnd = holder.getView(R.id.cdv_date_end);
        dateEnd.setTvName("选择执行结束时间");
        dateEnd.setTvDate(servePlan.endTime);
        dateEnd.setOnDateChooseListener(new ChooseDateView.DateChooseListener() {
            @Override
            public void chooseDate(String date, int year, int month, int dayOfMonth) {
                servePlan.endTime = date;
            }
        });

        EditText etServeContent = holder.getView(R.id.et_serve_content);
        // The plain tag carries the row position, which afterTextChanged reads back to find the
        // list entry to update.
        etServeContent.setTag(position);
        // A watcher left over from an earlier bind still fires here. Because the position tag was
        // updated first, it writes this entry's own content back to this entry, so a null content
        // becomes "".
        if (!TextUtils.isEmpty(servePlan.serviceContent)) {
            etServeContent.setText(servePlan.serviceContent);
        } else {
            etServeContent.getEditableText().clear();
        }
        // Removing the stored watcher keeps at most one MyTextChangedListener on the EditText.
        // Otherwise each rebind would add another, and all of them would run on every keystroke.
        Object oldWatcher = etServeContent.getTag(R.id.et_serve_content);
        if (oldWatcher instanceof TextWatcher) {
            etServeContent.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // getDatas() is the adapter's own list, so edits land on the same ServePlan objects the
        // rows are bound from.
        MyTextChangedListener watcher = new MyTextChangedListener(holder, getDatas());
        etServeContent.addTextChangedListener(watcher);
        etServeContent.setTag(R.id.et_serve_content, watcher);

        holder.getView(R.id.ll_name).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_name, servePlan.serviceTypeName);
        TextView tvServer = holder.getView(R.id.tv_server);
        tvServer.setText(servePlan.serviceWorkerName);
        holder.getView(R.id.ll_server).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseServerListener != null) {
                    // Only the row position is reported, and the tap does nothing while no
                    // listener is set.
                    chooseServerListener.goChooseServer(position);
                }
            }
        });

    }



    /**
     * Copies the EditText's text into serviceContent of the entry whose index is held in the
     * EditText's plain tag. The other two callbacks do nothing.
     */
    public class MyTextChangedListener implements TextWatcher{
        public ViewHolder holder;
        public List<ServePlan> contents;

        public MyTextChangedListener(ViewHolder holder, List<ServePlan> list) {
            this.holder = holder;
            this.contents = list;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (holder != null && contents != null) {
                // The position is read when the text changes, not when the watcher is built, so
                // after a rebind the edit goes to the entry now shown. The cast needs the plain
                // tag to be an Integer, as convert sets it.
                int position = (int) holder.getView(R.id.et_serve_content).getTag();
                contents.get(position).serviceContent = editable.toString();
            }
        }
    }

    /**
     * Set from outside through setChooseServerListener. It may stay null, which convert checks
     * before calling it.
     */
    public ChooseServerListener chooseServerListener;
    public interface ChooseServerListener{
        void goChooseServer(int position);
    }
    public void setChooseServerListener(ChooseServerListener chooseServerListener) {
        this.chooseServerListener = chooseServerListener;
    }
}
