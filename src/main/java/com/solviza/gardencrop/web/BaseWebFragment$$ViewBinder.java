/*
 * Binds the fragment's webView field to the view with id wv_base, and clears the field again on
 * unbind.
 */
package com.solviza.gardencrop.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.solviza.gardencrop.R;

public class BaseWebFragment$$ViewBinder<T extends BaseWebFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the inflated layout has no wv_base view.
    view = finder.findRequiredView(source, R.id.wv_base, "field 'webView'");
    target.webView = finder.castView(view, R.id.wv_base, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
