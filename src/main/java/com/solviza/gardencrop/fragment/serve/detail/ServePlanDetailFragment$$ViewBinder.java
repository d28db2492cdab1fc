/*
 * Binds the plan detail fragment's layout views to its fields and sends taps on two rows to its
 * click handler, following ButterKnife's ViewBinder pattern. bind looks up each view by id in the
 * source, casts it to the field's type and stores it on the target. Both clickable rows forward to
 * the target's onViewClicked, which tells them apart by view id. unbind clears the same ten fields
 * that bind set, so it belongs after bind and leaves the target holding null view references.
 */
package com.solviza.gardencrop.fragment.serve.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviza.gardencrop.R;

public class ServePlanDetailFragment$$ViewBinder<T extends com.solviza.gardencrop.fragment.serve.detail.ServePlanDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails when an id is absent from
        // the layout, and the quoted text names the field in that failure message.
        View view;
        view = finder.findRequiredView(source, R.id.tv_serve_name, "field 'tvServeName'");
        target.tvServeName = finder.castView(view, R.id.tv_serve_name, "field 'tvServeName'");
        view = finder.findRequiredView(source, R.id.cdv_date_start, "field 'cdvDateStart'");
        target.cdvDateStart = finder.castView(view, R.id.cdv_date_start, "field 'cdvDateStart'");
        view = finder.findRequiredView(source, R.id.cdv_date_end, "field 'cdvDateEnd'");
        target.cdvDateEnd = finder.castView(view, R.id.cdv_date_end, "field 'cdvDateEnd'");
        view = finder.findRequiredView(source, R.id.tv_server, "field 'tvServer'");
        target.tvServer = finder.castView(view, R.id.tv_server, "field 'tvServer'");
        view = finder.findRequiredView(source, R.id.et_serve_content, "field 'etServeContent'");
        target.etServeContent = finder.castView(view, R.id.et_serve_content, "field 'etServeContent'");
        view = finder.findRequiredView(source, R.id.ll_farm, "field 'llFarm'");
        target.llFarm = finder.castView(view, R.id.ll_farm, "field 'llFarm'");
        // The description mentions both the field and the method because this view also receives a
        // click listener below.
        view = finder.findRequiredView(source, R.id.ll_serve_item, "field 'llServeItem' and method 'onViewClicked'");
        target.llServeItem = finder.castView(view, R.id.ll_serve_item, "field 'llServeItem'");
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double
        // tap does not open the chooser twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This listener calls the same onViewClicked as the one above; the handler's switch on
        // view id separates the two rows.
        view = finder.findRequiredView(source, R.id.ll_server, "field 'llServer' and method 'onViewClicked'");
        target.llServer = finder.castView(view, R.id.ll_server, "field 'llServer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_server_content, "field 'll_server_content'");
        target.ll_server_content = finder.castView(view, R.id.ll_server_content, "field 'll_server_content'");
        // The id constant keeps its capitalised resource name, and the cast takes its type from
        // the chooseFarmView field.
        view = finder.findRequiredView(source, R.id.ChooseFarmView, "field 'chooseFarmView'");
        target.chooseFarmView = finder.castView(view, R.id.ChooseFarmView, "field 'chooseFarmView'");
    }

    /**
     * Nulling the fields stops the fragment from holding the view tree after teardown; any later
     * use of these fields finds null.
     */
    @Override
    public void unbind(T target) {
        target.tvServeName = null;
        target.cdvDateStart = null;
        target.cdvDateEnd = null;
        target.tvServer = null;
        target.etServeContent = null;
        target.llFarm = null;
        target.llServeItem = null;
        target.llServer = null;
        target.ll_server_content = null;
        target.chooseFarmView = null;
    }
}
