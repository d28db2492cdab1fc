/*
 * Binds the two views of ServerChooseActivity's layout to its fields on bind, and clears them
 * again on unbind.
 */
package com.solviza.gardencrop.activity.serve;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.view.SearchView;

public class ServerChooseActivity$$ViewBinder<T extends com.solviza.gardencrop.activity.serve.ServerChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted text names the field
    // in that error; castView likewise fails when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.Search_View, "field 'SearchView'");
    target.SearchView = finder.castView(view, R.id.Search_View, "field 'SearchView'");
    view = finder.findRequiredView(source, R.id.lv_server, "field 'lvServer'");
    target.lvServer = finder.castView(view, R.id.lv_server, "field 'lvServer'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the activity be released without holding on to its views.
    target.SearchView = null;
    target.lvServer = null;
  }
}
