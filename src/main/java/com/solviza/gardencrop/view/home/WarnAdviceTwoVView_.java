/*
 * Subclass that wires a WarnAdviceTwoVView's child views into its fields. Construction registers
 * this object as a listener on its private OnViewChangedNotifier. The first onFinishInflate
 * notifies that listener, and onViewChanged then resolves mv_ill_warn, mv_expore and both title
 * TextViews by id before calling initView. The static build methods create an instance and run
 * onFinishInflate themselves.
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

public final class WarnAdviceTwoVView_
    extends WarnAdviceTwoVView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that the field lookup and initView run only once per
     * instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WarnAdviceTwoVView_(Context context) {
        super(context);
        init_();
    }

    public WarnAdviceTwoVView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Instances created in code never pass through XML inflation, so this triggers the binding
     * explicitly before returning.
     */
    public static WarnAdviceTwoVView build(Context context, AttributeSet attrs) {
        WarnAdviceTwoVView_ instance = new WarnAdviceTwoVView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static WarnAdviceTwoVView build(Context context) {
        WarnAdviceTwoVView_ instance = new WarnAdviceTwoVView_(context);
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
        // Registration goes to whichever notifier is current, so this one is installed briefly and
        // the previous notifier is put back afterwards.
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
        // initView sets tv_expore_title's text, so the lookups must come first or it would
        // dereference null.
        mv_ill_warn = ((MarqueeView) hasViews.internalFindViewById(R.id.mv_ill_warn));
        mv_expore = ((MarqueeView) hasViews.internalFindViewById(R.id.mv_expore));
        tv_ill_title = ((TextView) hasViews.internalFindViewById(R.id.tv_ill_title));
        tv_expore_title = ((TextView) hasViews.internalFindViewById(R.id.tv_expore_title));
        initView();
    }

}
