/*
 * Subclass of ChoicePhotoView that binds imgRv and runs initView once the layout is inflated. Each
 * constructor registers this object on its own notifier. The first onFinishInflate fires that
 * notifier, whose onViewChanged looks up rv_image and calls initView. The build factories create
 * an instance and call onFinishInflate directly for views made in code.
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

public final class ChoicePhotoView_ extends ChoicePhotoView implements HasViews, OnViewChangedListener {

    /**
     * Ensures the notifier fires only on the first onFinishInflate; later calls just reach super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ChoicePhotoView_(Context context) {
        super(context);
        init_();
    }

    public ChoicePhotoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ChoicePhotoView build(Context context, AttributeSet attrs) {
        ChoicePhotoView_ instance = new ChoicePhotoView_(context, attrs);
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
        // Temporarily swaps in this view's notifier so the static register call attaches to it,
        // then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ChoicePhotoView build(Context context) {
        ChoicePhotoView_ instance = new ChoicePhotoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imgRv = (RecyclerView) hasViews.internalFindViewById(R.id.rv_image);
        initView();
    }

}
