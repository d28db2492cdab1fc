/*
 * Connects MyTopFragmnet's six view fields to views in its layout and sets up click handling for
 * two of them. bind looks up each required view in source by id and casts it into the matching
 * field on target. For the head image and the name view, it also installs a listener that forwards
 * the click to target.onViewClicked. unbind sets the same six fields back to null, so the fragment
 * no longer holds the views. bind must run before any of these fields is read.
 */
package com.solviza.gardencrop.fragment.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solviza.gardencrop.R;

public class MyTopFragmnet$$ViewBinder<T extends MyTopFragmnet> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not present in source, so
    // every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = finder.castView(view, R.id.civ_head, "field 'civHead'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been released on the main thread, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.tv_num_one, "field 'tvNumOne'");
    target.tvNumOne = finder.castView(view, R.id.tv_num_one, "field 'tvNumOne'");
    view = finder.findRequiredView(source, R.id.tv_num_two, "field 'tvNumTwo'");
    target.tvNumTwo = finder.castView(view, R.id.tv_num_two, "field 'tvNumTwo'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the fragment from keeping the old view tree alive after its view
    // is gone.
    target.civHead = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.llTop = null;
    target.tvNumOne = null;
    target.tvNumTwo = null;
  }
}
