/*
 * Binds the child views of a WarnAdviceTwoHosView to its fields once inflation finishes. Each
 * constructor registers the object with its own OnViewChangedNotifier. The first onFinishInflate
 * call, made by build or by layout inflation, fires that notifier. The notifier calls
 * onViewChanged, which looks up two MarqueeViews and two TextViews by id and then runs initView.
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

public final class WarnAdviceTwoHosView_
    extends WarnAdviceTwoHosView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes only the first onFinishInflate call bind views; later calls just forward to the
     * superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WarnAdviceTwoHosView_(Context context) {
        super(context);
        init_();
    }

    public WarnAdviceTwoHosView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate directly because a view built in code gets no inflation callback, so
     * its fields would stay null.
     */
    public static WarnAdviceTwoHosView build(Context context, AttributeSet attrs) {
        WarnAdviceTwoHosView_ instance = new WarnAdviceTwoHosView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static WarnAdviceTwoHosView build(Context context) {
        WarnAdviceTwoHosView_ instance = new WarnAdviceTwoHosView_(context);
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
        // Swaps in this view's notifier so the listener attaches to it, then restores the previous
        // notifier so an enclosing one is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * @param id
     *      R.id for which a view should be found
     * 
     * @return The view if found or null otherwise
     */
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned before initView runs so that it can use them; an id missing from the
        // layout leaves its field null.
        mv_weather_warn = ((MarqueeView) hasViews.internalFindViewById(R.id.mv_weather_warn));
        mv_ill_warn = ((MarqueeView) hasViews.internalFindViewById(R.id.mv_ill_warn));
        tv_weather_title = ((TextView) hasViews.internalFindViewById(R.id.tv_weather_title));
        tv_ill_title = ((TextView) hasViews.internalFindViewById(R.id.tv_ill_title));
        initView();
    }

}
