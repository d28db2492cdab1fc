/*
 * Binds imgRv to rv_image and then runs initView, so the grid and its adapter are ready once the
 * first onFinishInflate returns. The constructors register the instance on a private notifier, and
 * onFinishInflate fires it once. The build factories call onFinishInflate straight after
 * construction, so views made in code go through the same binding.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.solviza.gardencrop.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoAndMediaView_
    extends PhotoAndMediaView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the binding and initView to a single run, even if onFinishInflate is called more than
     * once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PhotoAndMediaView_(Context context) {
        super(context);
        init_();
    }

    public PhotoAndMediaView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PhotoAndMediaView build(Context context, AttributeSet attrs) {
        PhotoAndMediaView_ instance = new PhotoAndMediaView_(context, attrs);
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
        // Briefly installs this instance's notifier as the global one so the registration attaches
        // here, then puts the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static PhotoAndMediaView build(Context context) {
        PhotoAndMediaView_ instance = new PhotoAndMediaView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imgRv = (RecyclerView) hasViews.internalFindViewById(R.id.rv_image);
        // Called after the lookup because initView dereferences imgRv and would fail if it ran
        // first.
        initView();
    }

}
