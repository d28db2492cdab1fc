/*
 * Connects the three views of ServePlanDetailAddFragment: bind looks each one up by id in source
 * and stores it, cast, in the matching field, and unbind sets those same fields back to null.
 */
package com.solviza.gardencrop.fragment.serve.add;

import android.view.View;

import butterknife.ButterKnife;

import com.solviza.gardencrop.R;

public class ServePlanDetailAddFragment$$ViewBinder<T extends ServePlanDetailAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no view with this id, findRequiredView fails, and the quoted field
    // description appears in its error.
    view = finder.findRequiredView(source, R.id.tv_farm_name, "field 'tvFarmName'");
    target.tvFarmName = finder.castView(view, R.id.tv_farm_name, "field 'tvFarmName'");
    view = finder.findRequiredView(source, R.id.lv_serve_detail, "field 'lvServeDetail'");
    target.lvServeDetail = finder.castView(view, R.id.lv_serve_detail, "field 'lvServeDetail'");
    view = finder.findRequiredView(source, R.id.ChooseFarmView, "field 'chooseFarmView'");
    target.chooseFarmView = finder.castView(view, R.id.ChooseFarmView, "field 'chooseFarmView'");
  }

  @Override
  public void unbind(T target) {
    target.tvFarmName = null;
    target.lvServeDetail = null;
    target.chooseFarmView = null;
  }
}
