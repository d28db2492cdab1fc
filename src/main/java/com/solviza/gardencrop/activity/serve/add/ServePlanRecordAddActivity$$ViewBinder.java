/*
 * Finds the record text field and the photo picker by id in the given source, casts them, and
 * stores them in the activity's fields. unbind sets both fields back to null so the activity stops
 * holding the views.
 */
package com.solviza.gardencrop.activity.serve.add;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.view.ChoicePhotoView;

public class ServePlanRecordAddActivity$$ViewBinder<T extends ServePlanRecordAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the given field description in its message, when the layout
    // has no view with this id.
    view = finder.findRequiredView(source, R.id.et_serve_record_content, "field 'etServeRecord'");
    target.etServeRecord = finder.castView(view, R.id.et_serve_record_content, "field 'etServeRecord'");
    view = finder.findRequiredView(source, R.id.view_choice_photo, "field 'choicePhotoView'");
    target.choicePhotoView = finder.castView(view, R.id.view_choice_photo, "field 'choicePhotoView'");
  }

  @Override
  public void unbind(T target) {
    target.etServeRecord = null;
    target.choicePhotoView = null;
  }
}
