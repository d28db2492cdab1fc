/*
 * Connects RegistActivity's layout to its view fields and its single click handler. bind finds
 * each required view in source by resource id, casts it into the matching field on target, and
 * gives clickable views debouncing listeners that all call onViewClicked. unbind sets the eight
 * view fields back to null, so it pairs with a prior bind and the activity must not read those
 * fields afterwards.
 */
package com.solviza.gardencrop.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviza.gardencrop.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when the id is
    // missing from the layout or the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
    view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.et_sms, "field 'etSms'");
    target.etSms = (EditText) finder.castView(view, R.id.et_sms, "field 'etSms'");
    // bt_sms is both stored as a field and given a click listener, so the same looked-up view is
    // reused before the variable is reassigned.
    view = (View) finder.findRequiredView(source, R.id.bt_sms, "field 'btSms' and method 'onViewClicked'");
    target.btSms = (Button) finder.castView(view, R.id.bt_sms, "field 'btSms'");
    // The debouncing wrapper drops rapid repeat taps, so a double tap does not fire onViewClicked
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity'");
    target.tvIdentity = (TextView) finder.castView(view, R.id.tv_identity, "field 'tvIdentity'");
    view = (View) finder.findRequiredView(source, R.id.iv_identity, "field 'ivIdentity'");
    target.ivIdentity = (ImageView) finder.castView(view, R.id.iv_identity, "field 'ivIdentity'");
    view = (View) finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = (EditText) finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = (View) finder.findRequiredView(source, R.id.et_pwd_two, "field 'etPwdTwo'");
    target.etPwdTwo = (EditText) finder.castView(view, R.id.et_pwd_two, "field 'etPwdTwo'");
    // The last three views get only listeners and no fields, which is why unbind does not touch
    // them.
    view = (View) finder.findRequiredView(source, R.id.ll_identity, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_regist, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.etPhone = null;
    target.etSms = null;
    target.btSms = null;
    target.tvIdentity = null;
    target.ivIdentity = null;
    target.etPwd = null;
    target.etPwdTwo = null;
  }
}
