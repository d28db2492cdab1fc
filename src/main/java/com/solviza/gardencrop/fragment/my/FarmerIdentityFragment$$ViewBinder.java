/*
 * Wires FarmerIdentityFragment to its layout. bind finds each view by id in source and casts it
 * into the matching fragment field. It gives the address row and the farm-type row debounced click
 * listeners that both call onViewClicked. The farm-type row gets only a listener and no field, so
 * unbind clears just the five stored fields.
 */
package com.solviza.gardencrop.fragment.my;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviza.gardencrop.R;

public class FarmerIdentityFragment$$ViewBinder<T extends com.solviza.gardencrop.fragment.my.FarmerIdentityFragment>
	implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The name view is bound to the tv_farm_info id under the field etFarmInfo. The cast fails
    // unless the layout's view with that id is an AutoCompleteTextView.
    view = finder.findRequiredView(source, R.id.tv_farm_info, "field 'etFarmInfo'");
    target.etFarmInfo = finder.castView(view, R.id.tv_farm_info, "field 'etFarmInfo'");
    view = finder.findRequiredView(source, R.id.tv_farm_type, "field 'tvFarmType'");
    target.tvFarmType = finder.castView(view, R.id.tv_farm_type, "field 'tvFarmType'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    // The debounce drops further taps until the current one has been handled, so one tap leads to
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_farm, "field 'llFarm'");
    target.llFarm = finder.castView(view, R.id.ll_farm, "field 'llFarm'");
    view = finder.findRequiredView(source, R.id.ll_farm_type, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etFarmInfo = null;
    target.tvFarmType = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.llFarm = null;
  }
}
