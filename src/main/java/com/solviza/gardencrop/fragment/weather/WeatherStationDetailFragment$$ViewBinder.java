/*
 * Binds WeatherStationDetailFragment's views and click handlers from a source view through
 * ButterKnife's Finder, and clears them again in unbind. bind resolves each id, casts the view to
 * the field's type and stores it on the target, while bt_photo and bt_history both route clicks to
 * onViewClicked.
 */
package com.solviza.gardencrop.fragment.weather;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviza.gardencrop.R;

public class WeatherStationDetailFragment$$ViewBinder<T extends WeatherStationDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so the layout
    // must contain every one of these views.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather'");
    target.tvWeather = finder.castView(view, R.id.tv_weather, "field 'tvWeather'");
    view = finder.findRequiredView(source, R.id.tv_rh, "field 'tvRh'");
    target.tvRh = finder.castView(view, R.id.tv_rh, "field 'tvRh'");
    view = finder.findRequiredView(source, R.id.tv_rain, "field 'tvRain'");
    target.tvRain = finder.castView(view, R.id.tv_rain, "field 'tvRain'");
    view = finder.findRequiredView(source, R.id.tv_light, "field 'tvLight'");
    target.tvLight = finder.castView(view, R.id.tv_light, "field 'tvLight'");
    view = finder.findRequiredView(source, R.id.tv_wins, "field 'tvWins'");
    target.tvWins = finder.castView(view, R.id.tv_wins, "field 'tvWins'");
    view = finder.findRequiredView(source, R.id.tv_wind, "field 'tvWind'");
    target.tvWind = finder.castView(view, R.id.tv_wind, "field 'tvWind'");
    view = finder.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    target.viewNoData = view;
    view = finder.findRequiredView(source, R.id.bt_photo, "field 'bt_photo' and method 'onViewClicked'");
    target.bt_photo = finder.castView(view, R.id.bt_photo, "field 'bt_photo'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // posted task, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_pthoto, "field 'lv_pthoto'");
    target.lv_pthoto = finder.castView(view, R.id.lv_pthoto, "field 'lv_pthoto'");
    // bt_history has no field; its view is looked up only to attach the click forwarder, so unbind
    // has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.bt_history, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tvState = null;
    target.ivIcon = null;
    target.tvWeather = null;
    target.tvRh = null;
    target.tvRain = null;
    target.tvLight = null;
    target.tvWins = null;
    target.tvWind = null;
    target.viewNoData = null;
    target.bt_photo = null;
    target.lv_pthoto = null;
  }
}
