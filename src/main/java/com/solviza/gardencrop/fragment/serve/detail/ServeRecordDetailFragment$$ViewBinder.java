/*
 * Binds the fragment's lvRecord field to the view with id lv_record, where findRequiredView fails
 * if that view is absent, and unbind sets the field back to null so the fragment keeps no view
 * reference after teardown.
 */
package com.solviza.gardencrop.fragment.serve.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.common.view.ListViewForScrollView;
import com.solviza.gardencrop.R;

public class ServeRecordDetailFragment$$ViewBinder<T extends ServeRecordDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_record, "field 'lvRecord'");
    target.lvRecord = finder.castView(view, R.id.lv_record, "field 'lvRecord'");
  }

  @Override public void unbind(T target) {
    target.lvRecord = null;
  }
}
