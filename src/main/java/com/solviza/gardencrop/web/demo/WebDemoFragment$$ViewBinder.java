/*
 * ButterKnife binder for WebDemoFragment. bind looks up the web view and the H5 container in the
 * source view and stores them on the fragment. It then gives three buttons debounced click
 * listeners that all call onViewClicked, which tells them apart by view id. unbind nulls the two
 * view fields.
 */
package com.solviza.gardencrop.web.demo;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviza.gardencrop.R;

public class WebDemoFragment$$ViewBinder<T extends WebDemoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.wv_base, "field 'webView'");
    target.webView = finder.castView(view, R.id.wv_base, "field 'webView'");
    view = finder.findRequiredView(source, R.id.ll_h5, "field 'llH5'");
    target.llH5 = finder.castView(view, R.id.ll_h5, "field 'llH5'");
    view = finder.findRequiredView(source, R.id.bt_h5, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that come too soon after the previous one, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_h5_p, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_h5_p_r, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the view fields are cleared; the click listeners stay on their views.
    target.webView = null;
    target.llH5 = null;
  }
}
