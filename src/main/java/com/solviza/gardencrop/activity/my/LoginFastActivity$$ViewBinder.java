/*
 * Wires LoginFastActivity to its layout: three fields are looked up by id and four views send
 * their clicks to the activity's single onViewClicked. Each click listener is a ButterKnife
 * DebouncingOnClickListener, which ignores further clicks until the click it is handling has been
 * delivered. That stops a double tap from sending two code or login requests. unbind nulls only
 * the three fields; the listeners stay attached to their views.
 */
package com.solviza.gardencrop.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviza.gardencrop.R;

public class LoginFastActivity$$ViewBinder<T extends LoginFastActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_sms, "field 'etSms'");
    target.etSms = finder.castView(view, R.id.et_sms, "field 'etSms'");
    // bt_sms is both stored in a field and given a listener, so its description names both.
    view = finder.findRequiredView(source, R.id.bt_sms, "field 'btSms' and method 'onViewClicked'");
    target.btSms = finder.castView(view, R.id.bt_sms, "field 'btSms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining three views get only a listener and no field; onViewClicked tells them apart
    // by id.
    view = finder.findRequiredView(source, R.id.bt_login_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_login_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_privacy_policy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etMobile = null;
    target.etSms = null;
    target.btSms = null;
  }
}
