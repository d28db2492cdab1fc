/*
 * Concrete subclass that binds WarnAdviceOneView's image, marquee and title fields. Its
 * constructors register the instance on its own OnViewChangedNotifier, and the first
 * onFinishInflate fires it so that onViewChanged looks up the three views. setContent needs this
 * binding to be done first. build covers instances made in code, where Android does not call
 * onFinishInflate.
 */
package com.solviza.gardencrop.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviza.gardencrop.R;
import com.sunfusheng.marqueeview.MarqueeView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WarnAdviceOneView_
        extends WarnAdviceOneView
        implements HasViews, OnViewChangedListener
{

    /**
     * Makes the three lookups run only once, even if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WarnAdviceOneView_(Context context) {
        super(context);
        init_();
    }

    public WarnAdviceOneView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static WarnAdviceOneView build(Context context, AttributeSet attrs) {
        WarnAdviceOneView_ instance = new WarnAdviceOneView_(context, attrs);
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
        // Swaps the notifier temporarily so the registration goes into this instance's notifier,
        // then restores the previous one right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static WarnAdviceOneView build(Context context) {
        WarnAdviceOneView_ instance = new WarnAdviceOneView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        img_expore = ((ImageView) hasViews.internalFindViewById(R.id.img_expore));
        mv_expore = ((MarqueeView) hasViews.internalFindViewById(R.id.mv_expore));
        tv_expore_title = ((TextView) hasViews.internalFindViewById(R.id.tv_expore_title));
    }

}
