/*
 * Binds the comment list and the two comment buttons of ServeCommentDetailFragment. Both buttons
 * send their clicks to the same onViewClicked, which tells them apart by view id, and unbind
 * clears the three fields.
 */
package com.solviza.gardencrop.fragment.serve.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviza.gardencrop.R;

public class ServeCommentDetailFragment$$ViewBinder<T extends ServeCommentDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'lvComment'");
    target.lvComment = finder.castView(view, R.id.lv_comment, "field 'lvComment'");
    view = finder.findRequiredView(source, R.id.bt_comment, "field 'btComment' and method 'onViewClicked'");
    target.btComment = finder.castView(view, R.id.bt_comment, "field 'btComment'");
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_comment_edit, "field 'btCommentEdit' and method 'onViewClicked'");
    target.btCommentEdit = finder.castView(view, R.id.bt_comment_edit, "field 'btCommentEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here, and the click listeners stay set on the views.
    target.lvComment = null;
    target.btComment = null;
    target.btCommentEdit = null;
  }
}
