/*
 * Binds the farm name label, select-all check box, service item list, top layout and farm chooser
 * of ServePlanItemAddActivity to its fields. It also routes clicks on the check box to
 * onViewClicked. bind must run before the activity touches these fields, and unbind clears all
 * five references.
 */
package com.solviza.gardencrop.activity.serve.add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.view.ChooseFarmViewSecond;

public class ServePlanItemAddActivity$$ViewBinder<T extends com.solviza.gardencrop.activity.serve.add.ServePlanItemAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_farm_name, "field 'tvFarmName'");
    target.tvFarmName = finder.castView(view, R.id.tv_farm_name, "field 'tvFarmName'");
    // The description names both the field and the click method, so a missing cb_choose_all
    // reports both bindings as failed.
    view = finder.findRequiredView(source, R.id.cb_choose_all, "field 'cbChooseAll' and method 'onViewClicked'");
    target.cbChooseAll = finder.castView(view, R.id.cb_choose_all, "field 'cbChooseAll'");
    // The listener goes on the same view just cast into cbChooseAll. Because it is debounced, a
    // second click in the same frame is dropped instead of running select-all twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_serve_item, "field 'lvServeItem'");
    target.lvServeItem = finder.castView(view, R.id.lv_serve_item, "field 'lvServeItem'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    // The id ChooseFarmView keeps its capital letters, matching the @Bind annotation on the field.
    view = finder.findRequiredView(source, R.id.ChooseFarmView, "field 'chooseFarmView'");
    target.chooseFarmView = finder.castView(view, R.id.ChooseFarmView, "field 'chooseFarmView'");
  }

  @Override
  public void unbind(T target) {
    // Every bound field is nulled, including the check box; the click listener itself stays
    // attached to that view.
    target.tvFarmName = null;
    target.cbChooseAll = null;
    target.lvServeItem = null;
    target.ll_top = null;
    target.chooseFarmView = null;
  }
}
