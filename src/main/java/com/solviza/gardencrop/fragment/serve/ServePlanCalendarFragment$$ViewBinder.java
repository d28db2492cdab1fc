/*
 * ButterKnife binder that wires ServePlanCalendarFragment's three layout views into its fields and
 * clears them again.
 */
package com.solviza.gardencrop.fragment.serve;

import android.view.View;
import android.widget.CalendarView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.view.ChooseFarmView;

public class ServePlanCalendarFragment$$ViewBinder<T extends ServePlanCalendarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout missing any of these ids fails binding rather than leaving
   * a field null; the quoted string names the field in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.lv_serve_plan, "field 'lvServePlan'");
    target.lvServePlan = finder.castView(view, R.id.lv_serve_plan, "field 'lvServePlan'");
    view = finder.findRequiredView(source, R.id.ChooseFarmView, "field 'chooseFarmView'");
    target.chooseFarmView = finder.castView(view, R.id.ChooseFarmView, "field 'chooseFarmView'");
  }

  /**
   * Drops the view references so the fragment no longer holds its old views.
   */
  @Override public void unbind(T target) {
    target.calendarView = null;
    target.lvServePlan = null;
    target.chooseFarmView = null;
  }
}
