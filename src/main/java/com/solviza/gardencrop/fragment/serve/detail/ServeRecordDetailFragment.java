/*
 * Shows a list of service records and an embedded add-record child fragment that starts hidden.
 * Callers append records with setRecordDatas, toggle the add form with showRecordAddFragment, and
 * read the form's record through getLastRecord. The edit and temp flags are copied into the
 * adapter only when setServeRecordAdapter builds a new one.
 */
package com.solviza.gardencrop.fragment.serve.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.common.view.ListViewForScrollView;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ServeRecordAdapter;
import com.solviza.gardencrop.bean.ServeRecord;

import java.util.ArrayList;
import java.util.List;

public class ServeRecordDetailFragment extends BaseFragment {

    @Bind(R.id.lv_record)
    ListViewForScrollView lvRecord;
    private ServeRecordAdapter serveRecordAdapter;
    List<ServeRecord> serveRecords = new ArrayList<>();
    private boolean edit = true;
    private boolean temp = false;

    /**
     * Rebuilds the adapter so the new flag takes effect; this dereferences lvRecord, so it must
     * only be called once the view exists.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        setServeRecordAdapter();
    }

    /**
     * Does not rebuild the adapter, so the value only applies at the next setServeRecordAdapter
     * call, either from onCreateView or from setEdit.
     */
    public void setTemp(boolean temp) {
        this.temp = temp;
    }

    @Override
    public int getViewId() {
        return R.layout.fg_serve_record_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        setServeRecordAdapter();

        // The add form is declared in this fragment's layout and looked up by id among the child
        // fragments.
        recordAddFragment = (ServeRecordDetailAddFragment) getChildFragmentManager().findFragmentById(R.id.ServeRecordDetailAddFragment);
        recordAddFragment.hide();

        return rootView;
    }

    private void setServeRecordAdapter() {
        serveRecordAdapter = new ServeRecordAdapter(getContext(), serveRecords);
        serveRecordAdapter.setEdit(edit);
        serveRecordAdapter.setTemp(temp);
        serveRecordAdapter.setFragmentManager(getChildFragmentManager());
        lvRecord.setAdapter(serveRecordAdapter);
    }

    /**
     * Clears close on the last incoming record before appending; for example, with three records
     * only the third gets close set to false. Records are added to the existing list, so call
     * clearRecordDatas first to replace the list rather than extend it.
     */
    public void setRecordDatas(List<ServeRecord> datas) {
        if (datas.size() > 0) {
            datas.get(datas.size() - 1).close = false;
        }
        serveRecords.addAll(datas);
        serveRecordAdapter.notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter; the list view updates on the next setRecordDatas call.
     */
    public void clearRecordDatas() {
        serveRecords.clear();
    }

    public void showRecordAddFragment(boolean show) {
        if (show) {
            recordAddFragment.show();
        } else {
            recordAddFragment.hide();
        }
    }

    private ServeRecordDetailAddFragment recordAddFragment;

    public ServeRecord getLastRecord() {
        return recordAddFragment.getRecord();
    }
}
