/*
 * Subclass that wires WeatherDetailFragment to its views. onCreate installs a private notifier and
 * registers itself before the parent's onCreate, and onCreateView keeps the root view.
 * onViewCreated fires the notifier, so onViewChanged looks up each view by id, stores it in the
 * parent's fields and routes clicks to the parent's onClick. onDestroyView clears the references
 * again, and FragmentBuilder_ creates instances carrying an argument bundle.
 */
package com.solviza.gardencrop.fragment.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.view.HorizontalListView;
import com.solviza.gardencrop.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeatherDetailFragment_
  extends WeatherDetailFragment
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only for init_ and the parent's onCreate, so the registration in
    // init_ lands on this fragment's notifier; the previous one is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null until onCreateView has stored a root and again after onDestroyView clears it,
    // which is why onViewChanged checks each click target.
    return (T)((contentView_ == null)?null:contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A root supplied by the parent class wins; the layout is inflated here only when the parent
    // returns null, with attachToRoot false since the fragment manager attaches it.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fg_weather_detail, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment instance lives on; onViewChanged fills them again if the view is recreated.
    contentView_ = null;
    hlvWeather = null;
    tvAddress = null;
    tvDate = null;
    tvTemp = null;
    ivIcon = null;
    tvRainAll = null;
    tvTempAll = null;
    tv_rh = null;
    tv_rain = null;
    tv_wins = null;
    tv_wind = null;
    tv_rain_all = null;
    tv_temp_all = null;
    ll_bottom = null;
    tv_rain_rate = null;
    tv_temp_rate = null;
    ll_all = null;
    iv_temp_rate = null;
    iv_rain_rate = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the parent's own onViewCreated, so the view fields are filled only from here on.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A view absent from the layout leaves a null field, since internalFindViewById hands back
    // findViewById's result unchecked.
    hlvWeather = (HorizontalListView) hasViews.internalFindViewById(R.id.hlv_weather);
    tvAddress = (TextView) hasViews.internalFindViewById(R.id.tv_address);
    tvDate = (TextView) hasViews.internalFindViewById(R.id.tv_date);
    tvTemp = (TextView) hasViews.internalFindViewById(R.id.tv_temp);
    ivIcon = (ImageView) hasViews.internalFindViewById(R.id.iv_icon);
    tvRainAll = (TextView) hasViews.internalFindViewById(R.id.tv_rain_all);
    tvTempAll = (TextView) hasViews.internalFindViewById(R.id.tv_temp_all);
    tv_rh = (TextView) hasViews.internalFindViewById(R.id.tv_rh);
    tv_rain = (TextView) hasViews.internalFindViewById(R.id.tv_rain);
    tv_wins = (TextView) hasViews.internalFindViewById(R.id.tv_wins);
    tv_wind = (TextView) hasViews.internalFindViewById(R.id.tv_wind);
    ll_bottom = (LinearLayout) hasViews.internalFindViewById(R.id.ll_bottom);
    tv_rain_rate = (TextView) hasViews.internalFindViewById(R.id.tv_rain_rate);
    tv_temp_rate = (TextView) hasViews.internalFindViewById(R.id.tv_temp_rate);
    ll_all = (LinearLayout) hasViews.internalFindViewById(R.id.ll_all);
    iv_temp_rate = (ImageView) hasViews.internalFindViewById(R.id.iv_temp_rate);
    iv_rain_rate = (ImageView) hasViews.internalFindViewById(R.id.iv_rain_rate);
    // These six views are looked up only to attach click listeners; each listener forwards the
    // view to the parent's onClick, which switches on its id.
    View view_ll_rain = hasViews.internalFindViewById(R.id.ll_rain);
    View view_ll_temp = hasViews.internalFindViewById(R.id.ll_temp);
    View view_rbt_hour = hasViews.internalFindViewById(R.id.rbt_hour);
    View view_rbt_day = hasViews.internalFindViewById(R.id.rbt_day);
    View view_bt_order = hasViews.internalFindViewById(R.id.bt_order);
    View view_tv_define = hasViews.internalFindViewById(R.id.tv_define);
    if (view_ll_rain!= null) {
      view_ll_rain.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          WeatherDetailFragment_.this.onClick(view);
        }

      }
      );
    }
    if (view_ll_temp!= null) {
      view_ll_temp.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          WeatherDetailFragment_.this.onClick(view);
        }

      }
      );
    }
    if (view_rbt_hour!= null) {
      view_rbt_hour.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          WeatherDetailFragment_.this.onClick(view);
        }

      }
      );
    }
    if (view_rbt_day!= null) {
      view_rbt_day.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          WeatherDetailFragment_.this.onClick(view);
        }

      }
      );
    }
    if (view_bt_order!= null) {
      view_bt_order.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          WeatherDetailFragment_.this.onClick(view);
        }

      }
      );
    }
    if (view_tv_define!= null) {
      view_tv_define.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          WeatherDetailFragment_.this.onClick(view);
        }

      }
      );
    }
    // The lowercase fields point at the same views as tvRainAll and tvTempAll, which were resolved
    // from the same ids above.
    tv_rain_all = tvRainAll;
    tv_temp_all = tvTempAll;
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, WeatherDetailFragment>
  {


    /**
     * Returns this subclass rather than the parent, so the view binding above runs; args is the
     * bundle accumulated by the FragmentBuilder base.
     */
    @Override
    public WeatherDetailFragment build() {
      WeatherDetailFragment_ fragment_ = new WeatherDetailFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
