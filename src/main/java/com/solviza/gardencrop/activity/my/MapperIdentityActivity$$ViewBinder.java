/*
 * Assigns MapperIdentityActivity's four text inputs and its head image from the layout by id,
 * using findRequiredView and castView. ButterKnife fails with the quoted field name if any view is
 * absent or has the wrong type. unbind clears the same five fields.
 */
package com.solviza.gardencrop.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solviza.gardencrop.R;

public class MapperIdentityActivity$$ViewBinder<T extends MapperIdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce'");
    target.etIntroduce = finder.castView(view, R.id.et_introduce, "field 'etIntroduce'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
  }

  @Override
  public void unbind(T target) {
    target.etName = null;
    target.etNumber = null;
    target.etEmail = null;
    target.etIntroduce = null;
    target.ivHead = null;
  }
}
