/*
 * Binds the two chart views of ChartsViewLayout through AndroidAnnotations. Each constructor
 * registers the instance with its own OnViewChangedNotifier. The first onFinishInflate fires that
 * notifier, which calls onViewChanged to look up chart and previewChart by id. The build methods
 * create an instance in code and call onFinishInflate themselves, so the views are bound before it
 * is returned.
 */
package com.solmera.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PreviewLineChartView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChartsViewLayout_ extends ChartsViewLayout
        implements HasViews, OnViewChangedListener {

    /**
     * Makes sure the notifier fires only once, even when onFinishInflate is called from both build
     * and inflation.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ChartsViewLayout_(Context context) {
        super(context);
        init_();
    }

    public ChartsViewLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ChartsViewLayout build(Context context, AttributeSet attrs) {
        ChartsViewLayout_ instance = new ChartsViewLayout_(context, attrs);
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

    /**
     * Swaps in this instance's notifier just long enough to register itself, then restores the
     * previous one so other views are not affected.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static ChartsViewLayout build(Context context) {
        ChartsViewLayout_ instance = new ChartsViewLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        chart = (LineChartView) hasViews.internalFindViewById(R.id.chart);
        previewChart = (PreviewLineChartView) hasViews.internalFindViewById(R.id.previewChart);
    }
}
