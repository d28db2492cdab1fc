/*
 * Generated ButterKnife binder for ServePlanActivity. bind looks up tab, fl_content and bt_add as
 * required views, casts them into the activity's fields and routes clicks on bt_add to
 * onViewClicked; unbind clears the three fields.
 */
package com.solviza.gardencrop.activity.serve;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.solviza.gardencrop.R;

public class ServePlanActivity$$ViewBinder<T extends ServePlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.<CommonTabLayout>castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.<FrameLayout>castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = finder.<Button>castView(view, R.id.bt_add, "field 'btAdd'");
    // The debouncing listener lets a rapid double tap reach onViewClicked once, so one tap opens
    // one screen.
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
