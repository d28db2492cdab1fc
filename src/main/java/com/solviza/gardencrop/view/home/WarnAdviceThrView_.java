/*
 * Concrete subclass that binds WarnAdviceThrView's three marquees and three titles, then runs
 * initView. Each constructor registers the instance on its own OnViewChangedNotifier. The first
 * onFinishInflate fires it, so onViewChanged assigns all six fields before initView writes the
 * titles. build handles instances created in code, where Android does not call onFinishInflate on
 * its own.
 */
package com.solviza.gardencrop.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solviza.gardencrop.R;
import com.sunfusheng.marqueeview.MarqueeView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WarnAdviceThrView_
        extends WarnAdviceThrView
        implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the lookups and initView happen once per instance, even after a second
     * onFinishInflate call.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WarnAdviceThrView_(Context context) {
        super(context);
        init_();
    }

    public WarnAdviceThrView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static WarnAdviceThrView build(Context context, AttributeSet attrs) {
        WarnAdviceThrView_ instance = new WarnAdviceThrView_(context, attrs);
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
        // Registering while this instance's notifier is current ties the listener to that notifier
        // alone. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static WarnAdviceThrView build(Context context) {
        WarnAdviceThrView_ instance = new WarnAdviceThrView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mv_weather_warn = ((MarqueeView) hasViews.internalFindViewById(R.id.mv_weather_warn));
        mv_ill_warn = ((MarqueeView) hasViews.internalFindViewById(R.id.mv_ill_warn));
        mv_expore = ((MarqueeView) hasViews.internalFindViewById(R.id.mv_expore));
        tv_weather_title = ((TextView) hasViews.internalFindViewById(R.id.tv_weather_title));
        tv_ill_title = ((TextView) hasViews.internalFindViewById(R.id.tv_ill_title));
        tv_expore_title = ((TextView) hasViews.internalFindViewById(R.id.tv_expore_title));
        // initView must come after the lookups, because it writes to the three title views
        // assigned just above.
        initView();
    }

}
