/*
 * Binds VideoView to its layout. At construction the view registers itself for a view-changed
 * notification. When inflation finishes, the surface field is bound and the surface setup runs.
 * The static build methods construct an instance and finish inflation in one call, for code that
 * creates the view instead of inflating it from XML.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

import com.solviza.gardencrop.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoView_
    extends VideoView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes the notification in onFinishInflate fire only once, even if the method is called more
     * than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public VideoView_(Context context) {
        super(context);
        init_();
    }

    public VideoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static VideoView build(Context context, AttributeSet attrs) {
        VideoView_ instance = new VideoView_(context, attrs);
        // Runs binding immediately, because a view made with new gets no inflation callback of its
        // own.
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
        // Makes this instance's notifier the current one so the registration lands on it, then
        // restores the previous notifier so other views under construction keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static VideoView build(Context context) {
        VideoView_ instance = new VideoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The field is assigned before initSurfaceView is called, because that method reads it.
        surface = ((SurfaceView) hasViews.internalFindViewById(R.id.videoview));
        initSurfaceView();
    }

}
