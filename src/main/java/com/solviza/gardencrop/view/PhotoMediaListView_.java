/*
 * Binds the title, media grid, no-data and status-detail views from the layout, then calls
 * initView. The constructors attach the instance to its own OnViewChangedNotifier. The first
 * onFinishInflate fires it, so onViewChanged does the lookups once. The build factories call
 * onFinishInflate right after construction, so views made in code are bound before use.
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

public final class PhotoMediaListView_
    extends PhotoMediaListView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the bindings are not redone on later calls.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PhotoMediaListView_(Context context) {
        super(context);
        init_();
    }

    public PhotoMediaListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PhotoMediaListView build(Context context, AttributeSet attrs) {
        PhotoMediaListView_ instance = new PhotoMediaListView_(context, attrs);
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
        // Swaps this instance's notifier into the global slot, registers, and restores the
        // previous notifier so nested views being built keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static PhotoMediaListView build(Context context) {
        PhotoMediaListView_ instance = new PhotoMediaListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_title = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        // The child with id view_photo_and_media must be a PhotoAndMediaView_, or this cast throws
        // ClassCastException.
        photoAndMediaView = (PhotoAndMediaView_) hasViews.internalFindViewById(R.id.view_photo_and_media);
        noDataTv = (TextView) hasViews.internalFindViewById(R.id.tv_no_data);
        tv_status_detail = (TextView) hasViews.internalFindViewById(R.id.tv_status_detail);
        // Runs only after all four fields are set, so initView can use any of them.
        initView();
    }

}
