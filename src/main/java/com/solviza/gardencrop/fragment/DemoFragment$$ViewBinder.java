/*
 * Binds a DemoFragment-typed target to its layout. bind looks up the progress bar by id and stores
 * it in the target's field, then gives each of seven buttons a click listener that forwards the
 * clicked view to the target's single onViewClicked handler. unbind clears only the progress bar
 * field; the listeners stay on the views. Each lookup uses findRequiredView, so the layout passed
 * as source must contain every one of these ids.
 */
package com.solviza.gardencrop.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviza.gardencrop.R;

public class DemoFragment$$ViewBinder<T extends DemoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.ProgressBar, "field 'ProgressBar'");
    target.ProgressBar = finder.castView(view, R.id.ProgressBar, "field 'ProgressBar'");
    view = finder.findRequiredView(source, R.id.bt_web, "method 'onViewClicked'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap cannot start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed through unchanged so the handler can tell the buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_add_media, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_h5, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_map, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_identity, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_main, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_update, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is nulled, so the fragment holds no reference to a destroyed view.
    target.ProgressBar = null;
  }
}
