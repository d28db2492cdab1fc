/*
 * Binds the service record form's views to the fields of ServeRecordDetailAddFragment and routes
 * taps on two rows to its onViewClicked, following ButterKnife's ViewBinder pattern. bind finds
 * each required view by id in the source, casts it to the field's type and assigns it. unbind
 * clears the same twelve fields that bind set.
 */
package com.solviza.gardencrop.fragment.serve.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviza.gardencrop.R;

public class ServeRecordDetailAddFragment$$ViewBinder<T extends com.solviza.gardencrop.fragment.serve.detail.ServeRecordDetailAddFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // llIndex also gets a click listener, but onViewClicked only acts on ll_finish, so taps on
        // this row fall through its switch.
        view = finder.findRequiredView(source, R.id.ll_index, "field 'llIndex' and method 'onViewClicked'");
        target.llIndex = finder.castView(view, R.id.ll_index, "field 'llIndex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cdv_date_start, "field 'cdvDateStart'");
        target.cdvDateStart = finder.castView(view, R.id.cdv_date_start, "field 'cdvDateStart'");
        view = finder.findRequiredView(source, R.id.cdv_date_end, "field 'cdvDateEnd'");
        target.cdvDateEnd = finder.castView(view, R.id.cdv_date_end, "field 'cdvDateEnd'");
        // The id and the field name differ: et_serve_record_content is stored in etServeContent,
        // and the quoted description is what a missing-view error reports.
        view = finder.findRequiredView(source, R.id.et_serve_record_content, "field 'etServeContent'");
        target.etServeContent = finder.castView(view, R.id.et_serve_record_content, "field 'etServeContent'");
        view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
        target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
        view = finder.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
        target.llFinish = finder.castView(view, R.id.ll_finish, "field 'llFinish'");
        // The debounced listener keeps a quick double tap from opening the status dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These next-visit views sit inside the section that the fragment shows or hides through
        // llNext.
        view = finder.findRequiredView(source, R.id.cdv_date_start_next, "field 'cdvDateStartNext'");
        target.cdvDateStartNext = finder.castView(view, R.id.cdv_date_start_next, "field 'cdvDateStartNext'");
        view = finder.findRequiredView(source, R.id.cdv_date_end_next, "field 'cdvDateEndNext'");
        target.cdvDateEndNext = finder.castView(view, R.id.cdv_date_end_next, "field 'cdvDateEndNext'");
        view = finder.findRequiredView(source, R.id.et_serve_content_next, "field 'etServeContentNext'");
        target.etServeContentNext = finder.castView(view, R.id.et_serve_content_next, "field 'etServeContentNext'");
        view = finder.findRequiredView(source, R.id.ll_next, "field 'llNext'");
        target.llNext = finder.castView(view, R.id.ll_next, "field 'llNext'");
        view = finder.findRequiredView(source, R.id.ll_context, "field 'llContext'");
        target.llContext = finder.castView(view, R.id.ll_context, "field 'llContext'");
        // The view_choice_photo id maps to choicePhotoView.
        view = finder.findRequiredView(source, R.id.view_choice_photo, "field 'choicePhotoView'");
        target.choicePhotoView = finder.castView(view, R.id.view_choice_photo, "field 'choicePhotoView'");
    }

    /**
     * Clears every bound field so the fragment keeps no reference to the destroyed views.
     */
    @Override
    public void unbind(T target) {
        target.llIndex = null;
        target.cdvDateStart = null;
        target.cdvDateEnd = null;
        target.etServeContent = null;
        target.tvFinish = null;
        target.llFinish = null;
        target.cdvDateStartNext = null;
        target.cdvDateEndNext = null;
        target.etServeContentNext = null;
        target.llNext = null;
        target.llContext = null;
        target.choicePhotoView = null;
    }
}
