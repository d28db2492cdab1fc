/*
 * Generated ButterKnife binder for ServePlanMonthActivity. It binds tab, fl_content and bt_add
 * into the activity's fields and sends debounced clicks on bt_add and on ll_farm to the same
 * onViewClicked, which tells them apart by view id. unbind clears the three fields but does not
 * detach the listeners.
 */
package com.solviza.gardencrop.activity.serve;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.solviza.gardencrop.R;

public class ServePlanMonthActivity$$ViewBinder<T extends ServePlanMonthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.<CommonTabLayout>castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.<FrameLayout>castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = finder.<Button>castView(view, R.id.bt_add, "field 'btAdd'");
    // Debounced so a rapid double tap on the add button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // ll_farm has no field in the activity; it is looked up only to attach the click listener, and
    // the view variable is reused for it.
    view = finder.findRequiredView(source, R.id.ll_farm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tab = null;
    target.flContent = null;
    target.btAdd = null;
  }
}
