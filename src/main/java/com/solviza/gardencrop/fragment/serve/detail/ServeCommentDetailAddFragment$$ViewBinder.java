/*
 * Connects the eight views of ServeCommentDetailAddFragment. bind finds each required view by id
 * in source and assigns it, cast to the field's type, to the fragment field of the same name, and
 * unbind sets each of those fields back to null. The string passed with each lookup names the
 * field, and an error reports it when the layout lacks that id or the view has the wrong type.
 */
package com.solviza.gardencrop.fragment.serve.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.solviza.gardencrop.R;

public class ServeCommentDetailAddFragment$$ViewBinder<T extends ServeCommentDetailAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_farm, "field 'tvFarm'");
    target.tvFarm = finder.castView(view, R.id.tv_farm, "field 'tvFarm'");
    view = finder.findRequiredView(source, R.id.tv_server, "field 'tvServer'");
    target.tvServer = finder.castView(view, R.id.tv_server, "field 'tvServer'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rbar_attitude, "field 'rbarAttitude'");
    target.rbarAttitude = finder.castView(view, R.id.rbar_attitude, "field 'rbarAttitude'");
    view = finder.findRequiredView(source, R.id.rbar_profession, "field 'rbarProfession'");
    target.rbarProfession = finder.castView(view, R.id.rbar_profession, "field 'rbarProfession'");
    view = finder.findRequiredView(source, R.id.rbar_effect, "field 'rbarEffect'");
    target.rbarEffect = finder.castView(view, R.id.rbar_effect, "field 'rbarEffect'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    // ll_serve_source is bound like the other views even though the fragment hides it right after
    // loading.
    view = finder.findRequiredView(source, R.id.ll_serve_source, "field 'll_serve_source'");
    target.ll_serve_source = finder.castView(view, R.id.ll_serve_source, "field 'll_serve_source'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be released once the fragment's view is torn down while
    // the fragment object lives on.
    target.tvFarm = null;
    target.tvServer = null;
    target.tvTime = null;
    target.rbarAttitude = null;
    target.rbarProfession = null;
    target.rbarEffect = null;
    target.etComment = null;
    target.ll_serve_source = null;
  }
}
