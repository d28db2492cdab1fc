/*
 * Binds the single list view of ServePlanItemAddSingleActivity to lvServeItem and clears it on
 * unbind.
 */
package com.solviza.gardencrop.activity.serve.add;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solviza.gardencrop.R;

public class ServePlanItemAddSingleActivity$$ViewBinder<T extends com.solviza.gardencrop.activity.serve.add.ServePlanItemAddSingleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if lv_serve_item is missing from the
    // layout, so the field is not left null after bind.
    view = finder.findRequiredView(source, R.id.lv_serve_item, "field 'lvServeItem'");
    target.lvServeItem = finder.castView(view, R.id.lv_serve_item, "field 'lvServeItem'");
  }

  @Override
  public void unbind(T target) {
    target.lvServeItem = null;
  }
}
