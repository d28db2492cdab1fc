/*
 * Binds the eight view fields of FarmerInfoActivity to the views with matching ids and clears them
 * again. bind looks up each id with findRequiredView and then assigns it through castView, which
 * casts it to the field's type. The description string, such as "field 'tvFarm'", is what
 * ButterKnife puts in its error when the view is missing or has the wrong type. unbind sets the
 * same eight fields back to null, so the activity stops holding those views.
 */
package com.solviza.gardencrop.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviza.gardencrop.R;

public class FarmerInfoActivity$$ViewBinder<T extends FarmerInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines follows the same pattern: find the view by id, then cast it into the
    // target field.
    view = finder.findRequiredView(source, R.id.tv_farm, "field 'tvFarm'");
    target.tvFarm = finder.castView(view, R.id.tv_farm, "field 'tvFarm'");
    view = finder.findRequiredView(source, R.id.tv_farm_type, "field 'tvFarmType'");
    target.tvFarmType = finder.castView(view, R.id.tv_farm_type, "field 'tvFarmType'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tvRole'");
    target.tvRole = finder.castView(view, R.id.tv_role, "field 'tvRole'");
    view = finder.findRequiredView(source, R.id.tv_duty, "field 'tvDuty'");
    target.tvDuty = finder.castView(view, R.id.tv_duty, "field 'tvDuty'");
    view = finder.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce'");
    target.etIntroduce = finder.castView(view, R.id.et_introduce, "field 'etIntroduce'");
    // ll_duty is the row that holds the duty text; fillData hides it for the farm owner role.
    view = finder.findRequiredView(source, R.id.ll_duty, "field 'll_duty'");
    target.ll_duty = finder.castView(view, R.id.ll_duty, "field 'll_duty'");
  }

  @Override
  public void unbind(T target) {
    target.tvFarm = null;
    target.tvFarmType = null;
    target.etName = null;
    target.tvMobile = null;
    target.tvRole = null;
    target.tvDuty = null;
    target.etIntroduce = null;
    target.ll_duty = null;
  }
}
