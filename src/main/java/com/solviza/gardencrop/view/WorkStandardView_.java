/*
 * Binds WorkStandardView's fields to its layout. At construction the view registers itself with
 * its own notifier. The first time onFinishInflate runs, the notifier calls onViewChanged, which
 * looks up each child by id and stores it in the parent's fields. The build methods construct the
 * view and finish inflation in one step, for views created in code.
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

public final class WorkStandardView_
    extends WorkStandardView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the one-time notification, so later onFinishInflate calls only reach the superclass.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WorkStandardView_(Context context) {
        super(context);
        init_();
    }

    public WorkStandardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static WorkStandardView build(Context context, AttributeSet attrs) {
        WorkStandardView_ instance = new WorkStandardView_(context, attrs);
        // A view built in code gets no inflation callback, so this call is what binds its fields.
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
        // Makes this instance's notifier current only while registering, then restores the
        // previous one so nested view construction is not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static WorkStandardView build(Context context) {
        WorkStandardView_ instance = new WorkStandardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_operationStandard = ((TextView) hasViews.internalFindViewById(R.id.tv_operationStandard));
        // The view at this id must be a PhotoAndMediaView_. Any other type fails here with
        // ClassCastException.
        photoAndMediaView_ = ((PhotoAndMediaView_) hasViews.internalFindViewById(R.id.view_work_photo));
        tv_empty = ((TextView) hasViews.internalFindViewById(R.id.tv_empty));
        tv_text_title = ((TextView) hasViews.internalFindViewById(R.id.tv_text_title));
        tv_img_title = ((TextView) hasViews.internalFindViewById(R.id.tv_img_title));
        // No cast is written because the generic return type is inferred as View from the field.
        view_line = hasViews.internalFindViewById(R.id.view_line);
    }

}
