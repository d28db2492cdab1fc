/*
 * Subclass of MyFragment that connects it to AndroidAnnotations view binding. onCreate temporarily
 * installs this fragment's own notifier so that init_ registers the fragment as a view-change
 * listener on it. onCreateView keeps the root view, and onViewCreated fires the notifier, which
 * calls onViewChanged. onViewChanged looks up the rows in that root, stores the two fields
 * MyFragment needs and routes every row's click to MyFragment.click. onDestroyView clears the root
 * and both fields, and they are refilled on the next view creation. FragmentBuilder_ creates
 * instances of this subclass with arguments attached.
 */
package com.solviza.gardencrop.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviza.gardencrop.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({ "all", "unchecked" })
public final class MyFragment_ extends MyFragment implements HasViews, OnViewChangedListener {

    // Root view from onCreateView; it is null before that and after onDestroyView.
    private View contentView_;

    // Per-instance notifier, so this fragment only ever notifies its own listener.
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Installs this fragment's OnViewChangedNotifier while 'init_' registers
     * the listener, then restores the previous one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        {
            // retrieve the previous OnViewChangedNotifier and replace with
            // our own
            final OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            // register this fragment as view-change listener
            init_(savedInstanceState);
            // super.onCreate also runs while this fragment's notifier is installed, so any
            // listener registered during it lands here and not on the previously installed
            // notifier.
            super.onCreate(savedInstanceState);
            // restore the previous notifier
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }

    }

    /**
     * Like findViewById(int) but search in current fragment view.
     */
    @Override()
    public<T extends View>T internalFindViewById(int id) {
        // Because of the null check, lookups before onCreateView or after onDestroyView return
        // null, and onViewChanged then skips the matching listeners.
        return (contentView_ == null?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the root view built by the parent class so internalFindViewById can search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and the row fields stops the fragment from holding the destroyed view
        // tree. onViewChanged binds them again when a new view is created.
        this.contentView_ = null;
        this.llServeCenter = null;
        this.llFarmerCheck = null;
    }

    // Only registers the listener; nothing is read from the bundle.
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated and is what triggers onViewChanged with this fragment as
        // the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    // Entry point for creating the fragment with arguments; build returns a MyFragment_ rather
    // than a plain MyFragment.
    public static MyFragment_.FragmentBuilder_ builder() {
        return new MyFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the two rows MyFragment uses are stored in fields; the other seven are local and
        // used just to attach listeners. An id missing from the layout yields null, and that row
        // simply gets no listener.
        llServeCenter = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_serve_center));
        llFarmerCheck = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_farmer_check));
        View view_ll_person = hasViews.internalFindViewById(R.id.ll_person);
        View view_ll_msg_center = hasViews.internalFindViewById(R.id.ll_msg_center);
        View view_ll_private_letter = hasViews.internalFindViewById(R.id.ll_private_letter);
        View view_ll_feed_back = hasViews.internalFindViewById(R.id.ll_feed_back);
        View view_ll_setting = hasViews.internalFindViewById(R.id.ll_setting);
        View view_ll_farm_report = hasViews.internalFindViewById(R.id.ll_farm_report);
        View view_ll_recommend_app = hasViews.internalFindViewById(R.id.ll_recommend_app);
        if (view_ll_person!= null) {
            view_ll_person.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Each listener forwards to click, which picks the action from the view's id.
                    MyFragment_.this.click(view);
                }

            }
            );
        }
        if (llServeCenter!= null) {
            llServeCenter.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.click(view);
                }

            }
            );
        }
        if (view_ll_msg_center!= null) {
            view_ll_msg_center.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.click(view);
                }

            }
            );
        }
        if (view_ll_private_letter!= null) {
            view_ll_private_letter.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.click(view);
                }

            }
            );
        }
        if (view_ll_feed_back!= null) {
            view_ll_feed_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.click(view);
                }

            }
            );
        }
        if (view_ll_setting!= null) {
            view_ll_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.click(view);
                }

            }
            );
        }
        if (view_ll_farm_report!= null) {
            view_ll_farm_report.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.click(view);
                }

            }
            );
        }
        if (view_ll_recommend_app!= null) {
            view_ll_recommend_app.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.click(view);
                }

            }
            );
        }
        if (llFarmerCheck!= null) {
            llFarmerCheck.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyFragment_.this.click(view);
                }

            }
            );
        }
    }

    /**
     * A builder creating fragment instances with all its arguments set.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<MyFragment_.FragmentBuilder_, MyFragment>
    {


        @Override
        public MyFragment build() {
            MyFragment_ fragment_ = new MyFragment_();
            // args is the bundle gathered by the FragmentBuilder base, set before the fragment is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
