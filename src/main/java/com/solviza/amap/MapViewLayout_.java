/*
 * Subclass that wires the injected parts of MapViewLayout. Each constructor registers the instance
 * with its own notifier and assigns the progress dialog; the first onFinishInflate fires that
 * notifier, whose callback looks up mapView and runs init. The build methods construct an instance
 * and call onFinishInflate directly, for views created in code rather than from a layout.
 */
package com.solviza.amap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.MapView;
import com.ixvimex.basis.weight.DialogProgress_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapViewLayout_ extends MapViewLayout
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the bind-and-init step from running twice if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapViewLayout_(Context context) {
        super(context);
        init_();
    }

    public MapViewLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MapViewLayout build (Context context, AttributeSet attrs) {
        MapViewLayout_ instance = new MapViewLayout_(context, attrs);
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
        // This notifier is current only while the instance registers itself; the previous one is
        // restored afterwards so other objects being built keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dialog = DialogProgress_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static MapViewLayout build(Context context) {
        MapViewLayout_ instance = new MapViewLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Requires the layout to be inflated into this view already; init then starts the map with
        // the bound MapView.
        mapView = (MapView) hasViews.internalFindViewById(R.id.mapView);
        init();
    }
}
