/*
 * Binds FarmerIdentityActivity's layout views to its annotated fields and attaches the ll_role
 * click to onViewClicked, while unbind clears those fields again. Every lookup uses
 * findRequiredView, so if the layout lacks any of these ids, bind fails at once instead of leaving
 * a field null. The click listener is a DebouncingOnClickListener, so a burst of quick taps on the
 * role row counts as one.
 */
package com.solviza.gardencrop.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviza.gardencrop.R;

public class FarmerIdentityActivity$$ViewBinder<T extends FarmerIdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tvRole'");
    target.tvRole = (TextView) finder.castView(view, R.id.tv_role, "field 'tvRole'");
    view = finder.findRequiredView(source, R.id.et_duty, "field 'etDuty'");
    target.etDuty = (EditText) finder.castView(view, R.id.et_duty, "field 'etDuty'");
    view = finder.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce'");
    target.etIntroduce = (EditText) finder.castView(view, R.id.et_introduce, "field 'etIntroduce'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (ImageView) finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.ll_duty, "field 'llDuty'");
    target.llDuty = (LinearLayout) finder.castView(view, R.id.ll_duty, "field 'llDuty'");
    // The role row has no field of its own; only its click listener is attached, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_role, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the six field references are nulled; the listener set on the ll_role view stays on that
   * view.
   */
  @Override
  public void unbind(T target) {
    target.etName = null;
    target.tvRole = null;
    target.etDuty = null;
    target.etIntroduce = null;
    target.ivHead = null;
    target.llDuty = null;
  }
}
