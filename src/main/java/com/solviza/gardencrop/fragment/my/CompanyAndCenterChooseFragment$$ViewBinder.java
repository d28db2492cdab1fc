/*
 * Connects CompanyAndCenterChooseFragment to its layout. bind looks up the four views by id in
 * source, casts them and stores them in the fragment's fields. It gives the company and
 * service-centre rows debounced click listeners that both go to the single onViewClicked, which
 * branches on the view id. unbind nulls the same four fields, so the fragment no longer holds the
 * views after they are released.
 */
package com.solviza.gardencrop.fragment.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviza.gardencrop.R;

public class CompanyAndCenterChooseFragment$$ViewBinder<T extends com.solviza.gardencrop.fragment.my.CompanyAndCenterChooseFragment>
	implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = finder.castView(view, R.id.ll_company, "field 'llCompany'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens only one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_serve_center, "field 'llServeCenter' and method 'onViewClicked'");
    target.llServeCenter = finder.castView(view, R.id.ll_serve_center, "field 'llServeCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text views are only stored, with no listener; taps reach the fragment through the
    // surrounding rows.
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_serve_center, "field 'tvServeCenter'");
    target.tvServeCenter = finder.castView(view, R.id.tv_serve_center, "field 'tvServeCenter'");
  }

  @Override public void unbind(T target) {
    target.llCompany = null;
    target.llServeCenter = null;
    target.tvCompany = null;
    target.tvServeCenter = null;
  }
}
