/*
 * Lets the user add or edit one service record: start and end dates, record text, photos, a
 * finished or unfinished status and, when unfinished, the next visit's date and content. onLoaded
 * looks for a "bean" extra and, if it finds one, switches to edit mode through fillData; otherwise
 * the form starts from a fresh ServeRecord. The host collects the result with getRecord for a new
 * record or getRecordByEdit for an edited one, and both write view values back into the same
 * serveRecord object. Status is chosen in showFinishDialog, which also toggles the next-visit
 * section.
 */
package com.solviza.gardencrop.fragment.serve.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.manager.LogUtils;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.ServeRecord;
import com.solviza.gardencrop.view.ChoicePhotoView;
import com.solviza.gardencrop.view.ChooseDateView;

/**
 * @Description 服务记录添加
 */

public class ServeRecordDetailAddFragment extends BaseFragment {


    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.ll_finish)
    LinearLayout llFinish;
    @Bind(R.id.cdv_date_start_next)
    ChooseDateView cdvDateStartNext;
    @Bind(R.id.cdv_date_end_next)
    ChooseDateView cdvDateEndNext;
    @Bind(R.id.et_serve_content_next)
    EditText etServeContentNext;
    @Bind(R.id.ll_next)
    LinearLayout llNext;
    @Bind(R.id.ll_context)
    LinearLayout llContext;
    @Bind(R.id.cdv_date_start)
    ChooseDateView cdvDateStart;
    @Bind(R.id.cdv_date_end)
    ChooseDateView cdvDateEnd;
    @Bind(R.id.et_serve_record_content)
    EditText etServeContent;
    @Bind(R.id.view_choice_photo)
    ChoicePhotoView choicePhotoView;
    @Bind(R.id.ll_index)
    LinearLayout llIndex;
    /**
     * The dialog lists these in order: index 0 sets status "2" (finished) and index 1 sets status
     * "1" (unfinished).
     */
    private String[] finish = new String[]{"已完成", "未完成"};

    /**
     * Stays empty until a choice is made in the dialog, or until fillData() loads it from the
     * edited record.
     */
    private String serviceRecordStatus = "";
    /**
     * Replaced by fillData with the loaded record in edit mode.
     */
    ServeRecord serveRecord = new ServeRecord();

    @Override
    public int getViewId() {
        return R.layout.serve_record_add_item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView();
        return view;
    }

    private void initView() {
        cdvDateStart.setTvName("开始服务时间");
        cdvDateEnd.setTvName("结束服务时间");
        cdvDateStartNext.setTvName("下次服务时间");
        // The photo picker is given the child fragment manager for its upload handling.
        choicePhotoView.initUploadImageService(getChildFragmentManager());
    }

    /**
     * Taken from the "temp" extra in edit mode. When true, the date pickers and the next-visit
     * section stay hidden, and getRecordByEdit leaves the dates and next-visit fields untouched.
     */
    private boolean temp = false;

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // Without a "bean" extra the fragment stays in add mode with a fresh record.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getSerializable("bean") != null) {
            ServeRecord serveRecord = (ServeRecord) bundle.getSerializable("bean");
            temp = bundle.getBoolean("temp", false);
            fillData(serveRecord);
            LogUtils.logLzg("记录编辑" + JSON.toJSONString(serveRecord));
        }
    }

    public void fillData(ServeRecord record) {
        // In edit mode the status cannot be changed: the finish and index rows are hidden here,
        // and llFinish is also disabled below.
        llFinish.setVisibility(View.GONE);
        llIndex.setVisibility(View.GONE);
        if (temp) {
            cdvDateStart.setVisibility(View.GONE);
            cdvDateEnd.setVisibility(View.GONE);
        }
        serveRecord = record;
        serviceRecordStatus = record.serviceRecordStatus;
        // The next-visit section shows only for status "1" when temp is false; for example, status
        // "2" or temp=true hides it.
        llNext.setVisibility(TextUtils.equals("1", serviceRecordStatus) && !temp ? View.VISIBLE : View.GONE);
        cdvDateStart.setTvDate(serveRecord.startTime);
        cdvDateEnd.setTvDate(serveRecord.endTime);
        cdvDateStartNext.setTvDate(serveRecord.nextStartTime);
        etServeContent.setText(serveRecord.getServiceRecord());
        etServeContentNext.setText(serveRecord.nextServiceContent);
        choicePhotoView.setData(serveRecord.displayList);
        llFinish.setEnabled(false);
        // Any status other than "1", including null or empty, shows the finished label.
        if (TextUtils.equals("1", serveRecord.serviceRecordStatus)) {
            tvFinish.setText("未完成");
        } else {
            tvFinish.setText("已完成");
        }
    }

    @OnClick({R.id.ll_index,R.id.ll_finish})
    public void onViewClicked(View view) {
        // Only ll_finish has a case. ll_index is bound to this handler but does nothing.
        switch (view.getId()) {
            case R.id.ll_finish:
                showFinishDialog();
                break;
        }
    }


    /**
     * Add-mode collector: overwrites both dates with the picker values even when none was picked.
     * The status is whatever the dialog set, and stays empty if the dialog was never used. The
     * next-visit fields are filled only for status "1".
     */
    public ServeRecord getRecord() {
        serveRecord.startTime = cdvDateStart.getDate();
        serveRecord.endTime = cdvDateEnd.getDate();
        serveRecord.setServiceRecord(etServeContent.getText().toString().trim());
        serveRecord.serviceRecordStatus = serviceRecordStatus;
        serveRecord.displayList = choicePhotoView.getMediaList();
        if (TextUtils.equals("1", serviceRecordStatus)) {//未完成
            serveRecord.nextStartTime = cdvDateStartNext.getDate();
            serveRecord.nextServiceContent = etServeContentNext.getText().toString().trim();
        }
        return serveRecord;
    }

    public ServeRecord getRecordByEdit() {
        if (!temp) {
            // a date not picked again keeps the loaded one
            if (cdvDateStart.getDate() != null) serveRecord.startTime = cdvDateStart.getDate();
            if (cdvDateEnd.getDate() != null) serveRecord.endTime = cdvDateEnd.getDate();
        }
        serveRecord.setServiceRecord(etServeContent.getText().toString().trim());
        serveRecord.displayList = choicePhotoView.getMediaList();
        // Next-visit content is taken only for an unfinished, non-temp record, and it overwrites
        // the loaded text even when the field is empty.
        if (TextUtils.equals("1", serviceRecordStatus) && !temp) {//未完成
            if (cdvDateStartNext.getDate() != null) serveRecord.nextStartTime = cdvDateStartNext.getDate();
            serveRecord.nextServiceContent = etServeContentNext.getText().toString().trim();
        }
        return serveRecord;
    }

    private void showFinishDialog() {
        // The dialog always opens with item 0 checked, whatever the current status. A pick sets
        // the status, toggles llNext and dismisses the dialog; cancelling leaves the status
        // unchanged.
        new AlertDialog.Builder(getContext()).setTitle("是否完成").
                setSingleChoiceItems(finish, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {//已完成
                            serviceRecordStatus = "2";
                            llNext.setVisibility(View.GONE);
                            tvFinish.setText("已完成");

                        } else {//未完成
                            serviceRecordStatus = "1";
                            llNext.setVisibility(View.VISIBLE);
                            tvFinish.setText("未完成");
                        }
                        dialog.dismiss();
                    }
                }).setCancelable(true).show();
    }

}
