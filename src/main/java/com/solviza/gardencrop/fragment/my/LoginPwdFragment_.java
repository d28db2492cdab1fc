/*
 * Subclass that carries out LoginPwdFragment's annotations when the app runs. onCreate installs
 * its own OnViewChangedNotifier while init_ registers this fragment, fills checkVersionService and
 * runs AfterInject, then restores the previous notifier. onCreateView keeps the inflated layout in
 * contentView_. onViewCreated then notifies the listeners, so onViewChanged looks up the views,
 * attaches click listeners and runs AfterViews. onDestroyView drops the view references, and
 * builder creates new instances with arguments.
 */
package com.solviza.gardencrop.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.service.CheckVersionService_;
import com.solviza.gardencrop.widget.EditTextWithDel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginPwdFragment_ extends LoginPwdFragment
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped only around init_ and super.onCreate, so the registration goes to
    // this fragment's notifier and the earlier notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView or after onDestroyView, which is why onViewChanged checks
    // each button for null.
    return (contentView_==null)?null:((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing these fields lets the destroyed views be collected while the fragment instance
    // itself stays alive.
    contentView_ = null;
    etMobile = null;
    etPwd = null;
    iv_logo = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Uses the activity as context, which requires the fragment to be attached, as it is during
    // onCreate.
    checkVersionService = CheckVersionService_.getInstance_(getActivity());
    AfterInject();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // onCreateView has already set contentView_, so the lookups in onViewChanged find the inflated
    // views.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    etMobile = ((EditTextWithDel) hasViews.internalFindViewById(R.id.et_mobile));
    etPwd = ((EditTextWithDel) hasViews.internalFindViewById(R.id.et_pwd));
    iv_logo = ((ImageView) hasViews.internalFindViewById(R.id.iv_logo));
    View view_bt_login_pwd = hasViews.internalFindViewById(R.id.bt_login_pwd);
    View view_bt_regist = hasViews.internalFindViewById(R.id.bt_regist);
    View view_bt_login_fast = hasViews.internalFindViewById(R.id.bt_login_fast);
    View view_tv_or = hasViews.internalFindViewById(R.id.tv_or);
    // A button missing from the layout is skipped instead of causing a failure.
    if (view_bt_login_pwd != null) {
      view_bt_login_pwd.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          LoginPwdFragment_.this.onViewClicked(view);
        }
      });
    }
    if (view_bt_regist != null) {
      view_bt_regist.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          LoginPwdFragment_.this.onViewClicked(view);
        }
      });
    }
    if (view_bt_login_fast != null) {
      view_bt_login_fast.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          LoginPwdFragment_.this.onViewClicked(view);
        }
      });
    }
    if (view_tv_or != null) {
      view_tv_or.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          LoginPwdFragment_.this.onViewClicked(view);
        }
      });
    }
    // Runs after every field is assigned, so AfterViews sees the bound views.
    AfterViews();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, LoginPwdFragment> {

    @Override
    public LoginPwdFragment build() {
      // Always builds this subclass, so the annotation wiring runs, even though callers see the
      // base fragment type.
      LoginPwdFragment_ fragment_ = new LoginPwdFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
