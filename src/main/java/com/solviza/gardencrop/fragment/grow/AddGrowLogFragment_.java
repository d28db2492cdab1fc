/*
 * Extends AddGrowLogFragment with the wiring its annotated members need: it keeps the inflated
 * root view, looks up ten views by id into the superclass fields, and sends clicks on eight of
 * them to click(View). In onCreate this instance is registered on its own OnViewChangedNotifier.
 * The lookup runs later: onViewCreated fires that notifier, which reaches onViewChanged. After
 * binding, onViewChanged calls AfterViews() and then initView(), so both run with the fields
 * already assigned. onDestroyView clears the root and every bound field, and FragmentBuilder_
 * creates instances that carry an argument Bundle.
 */
package com.solviza.gardencrop.fragment.grow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.view.TipTextView_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddGrowLogFragment_
  extends AddGrowLogFragment
  implements HasViews, OnViewChangedListener
{

  /**
   * Holds this fragment's view-changed listeners; onViewCreated notifies it once the view exists.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this fragment's notifier the current static one while init_ and super.onCreate run, so
    // any registration made during them lands here; the last step puts the previous notifier back
    // so other components keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Searches the root view kept by onCreateView; before that view exists, or after
    // onDestroyView, it returns null, which the click-binding blocks in onViewChanged check for.
    return (contentView_ == null)?null:((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Keeps the root view returned by the superclass so internalFindViewById has something to
    // search.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops references into the destroyed view hierarchy; onViewChanged assigns them again if a
    // new view is created.
    contentView_ = null;
    view_tip_text = null;
    farmNameTv = null;
    choiceCropTv = null;
    phenologicalTv = null;
    partTv = null;
    landTv = null;
    recordTimeTv = null;
    tv_sample_one = null;
    tv_sample_two = null;
    tv_sample_thr = null;
  }

  private void init_(Bundle savedInstanceState) {
    // Adds this fragment to whichever notifier is current, which onCreate has just set to
    // onViewChangedNotifier_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the superclass has handled the new view; passing this as HasViews makes
    // onViewChanged search contentView_.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static AddGrowLogFragment_ .FragmentBuilder_ builder() {
    return new AddGrowLogFragment_ .FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // An id missing from the layout leaves its field null, because findViewById returns null
    // instead of throwing.
    view_tip_text = ((TipTextView_) hasViews.internalFindViewById(R.id.view_tip_text));
    farmNameTv = ((TextView) hasViews.internalFindViewById(R.id.plan_name_tv));
    choiceCropTv = ((TextView) hasViews.internalFindViewById(R.id.tv_choice_crop));
    phenologicalTv = ((TextView) hasViews.internalFindViewById(R.id.tv_phenological));
    partTv = ((TextView) hasViews.internalFindViewById(R.id.tv_choice_part));
    landTv = ((TextView) hasViews.internalFindViewById(R.id.tv_choice_land));
    recordTimeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_record_time));
    tv_sample_one = ((TextView) hasViews.internalFindViewById(R.id.tv_sample_one));
    tv_sample_two = ((TextView) hasViews.internalFindViewById(R.id.tv_sample_two));
    tv_sample_thr = ((TextView) hasViews.internalFindViewById(R.id.tv_sample_thr));
    {
      // Each block attaches a listener only when its view is found; all eight listeners call the
      // same click(View) and pass the tapped view.
      View view = hasViews.internalFindViewById(R.id.tv_sample_one);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(android.view.View view) {
            AddGrowLogFragment_ .this.click(view);
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.tv_sample_two);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(android.view.View view) {
            AddGrowLogFragment_ .this.click(view);
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.tv_sample_thr);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(android.view.View view) {
            AddGrowLogFragment_ .this.click(view);
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.tv_choice_crop);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(android.view.View view) {
            AddGrowLogFragment_ .this.click(view);
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.tv_phenological);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(android.view.View view) {
            AddGrowLogFragment_ .this.click(view);
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.tv_choice_land);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(android.view.View view) {
            AddGrowLogFragment_ .this.click(view);
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.tv_choice_part);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(android.view.View view) {
            AddGrowLogFragment_ .this.click(view);
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.tv_record_time);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(android.view.View view) {
            AddGrowLogFragment_ .this.click(view);
          }

        }
        );
      }
    }
    // Reached only after every field above is assigned and the listeners are attached;
    // AfterViews() runs before initView().
    AfterViews();
    initView();
  }

  /**
   * Builds fragments from the arguments collected in the inherited args Bundle.
   */
  public static class FragmentBuilder_
      extends FragmentBuilder<AddGrowLogFragment_ .FragmentBuilder_, AddGrowLogFragment>
  {


    @Override
    public AddGrowLogFragment build() {
      AddGrowLogFragment_ fragment_ = new AddGrowLogFragment_();
      // The arguments are set before the fragment is returned, so they can be read from onCreate
      // onward.
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
