/*
 * Binds tv_content to the child with the same id. Each constructor registers the instance on a
 * private OnViewChangedNotifier; the first onFinishInflate fires it, and onViewChanged does the
 * lookup. The build factories construct the view and call onFinishInflate at once, so views
 * created in code are usable as soon as build returns.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solviza.gardencrop.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TipTextView_
    extends TipTextView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the lookup to the first onFinishInflate call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TipTextView_(Context context) {
        super(context);
        init_();
    }

    public TipTextView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static TipTextView build(Context context, AttributeSet attrs) {
        TipTextView_ instance = new TipTextView_(context, attrs);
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
        // Borrows the global notifier slot for the registration and restores the old value, so an
        // outer view being constructed is not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static TipTextView build(Context context) {
        TipTextView_ instance = new TipTextView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_content = (TextView) hasViews.internalFindViewById(R.id.tv_content);
    }

}
