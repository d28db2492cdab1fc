/*
 * Concrete subclass of ModuleView that binds its annotated fields and click handlers. Each
 * constructor registers the instance as a listener on its own OnViewChangedNotifier. The first
 * onFinishInflate fires that notifier, and onViewChanged looks up the five entry views, routes
 * their taps to click and finally runs AfterViews. Views created in code must come from build,
 * which calls onFinishInflate itself, because Android only calls it after inflating from XML.
 */
package com.solviza.gardencrop.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solviza.gardencrop.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModuleView_
        extends ModuleView
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so that binding and AfterViews run at most once, even if the method
     * is called by build and again later.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ModuleView_(Context context) {
        super(context);
        init_();
    }

    public ModuleView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ModuleView build(Context context, AttributeSet attrs) {
        ModuleView_ instance = new ModuleView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one so the registration lands on it. The
        // previous notifier is then restored so other views being set up are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ModuleView build(Context context) {
        ModuleView_ instance = new ModuleView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ll_farm_archives = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_farm_archives));
        ll_physical_control = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_physical_control));
        ll_growth_log = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_growth_log));
        // The service-plan and agricultural-records views have no fields, so they are held only as
        // locals while their listeners are attached.
        View view_ll_service_plan = hasViews.internalFindViewById(R.id.ll_service_plan);
        View view_ll_agricultural_records = hasViews.internalFindViewById(R.id.ll_agricultural_records);
        // Each listener is attached only if its id exists in the layout. A missing view simply
        // gets no click routing.
        if (ll_farm_archives != null) {
            ll_farm_archives.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModuleView_.this.click(view);
                }
            });
        }
        if (view_ll_service_plan!= null) {
            view_ll_service_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModuleView_.this.click(view);
                }
            });
        }
        if (ll_growth_log!= null) {
            ll_growth_log.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModuleView_.this.click(view);
                }
            });
        }
        if (view_ll_agricultural_records!= null) {
            view_ll_agricultural_records.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModuleView_.this.click(view);
                }
            });
        }
        if (ll_physical_control!= null) {
            ll_physical_control.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModuleView_.this.click(view);
                }
            });
        }
        // AfterViews runs last, after all three fields are assigned, because it sets the
        // visibility of the growth-log and physical-control entries.
        AfterViews();
    }

}
