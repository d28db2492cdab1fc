/*
 * Binds WeatherDefineChooseFragment's views from a source view. Each id is looked up as required.
 * The two date labels and seven check boxes are stored in the fragment's fields. The date labels
 * and the cancel and confirm buttons get debounced click listeners that forward to onViewClicked.
 * unbind clears the nine fields but leaves the listeners on the views.
 */
package com.solviza.gardencrop.fragment.weather;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviza.gardencrop.R;

public class WeatherDefineChooseFragment$$ViewBinder<T extends WeatherDefineChooseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout without
    // this view makes bind throw instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = finder.castView(view, R.id.tv_time_start, "field 'tvTimeStart'");
    // The debouncing listener ignores further taps until it re-enables, so a quick double tap does
    // not open two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = finder.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Check boxes get no listener; their state is read only when confirm is pressed.
    view = finder.findRequiredView(source, R.id.cb_01, "field 'cb01'");
    target.cb01 = finder.castView(view, R.id.cb_01, "field 'cb01'");
    view = finder.findRequiredView(source, R.id.cb_02, "field 'cb02'");
    target.cb02 = finder.castView(view, R.id.cb_02, "field 'cb02'");
    view = finder.findRequiredView(source, R.id.cb_03, "field 'cb03'");
    target.cb03 = finder.castView(view, R.id.cb_03, "field 'cb03'");
    view = finder.findRequiredView(source, R.id.cb_04, "field 'cb04'");
    target.cb04 = finder.castView(view, R.id.cb_04, "field 'cb04'");
    view = finder.findRequiredView(source, R.id.cb_05, "field 'cb05'");
    target.cb05 = finder.castView(view, R.id.cb_05, "field 'cb05'");
    view = finder.findRequiredView(source, R.id.cb_06, "field 'cb06'");
    target.cb06 = finder.castView(view, R.id.cb_06, "field 'cb06'");
    view = finder.findRequiredView(source, R.id.cb_07, "field 'cb07'");
    target.cb07 = finder.castView(view, R.id.cb_07, "field 'cb07'");
    // The buttons are looked up only to attach listeners and are not stored in any field.
    view = finder.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared, so the fragment no longer references the views after its view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.cb01 = null;
    target.cb02 = null;
    target.cb03 = null;
    target.cb04 = null;
    target.cb05 = null;
    target.cb06 = null;
    target.cb07 = null;
  }
}
