/*
 * Concrete subclass that binds TitleMoreView's two text fields and routes look-more taps to click.
 * The constructors register the instance on its own OnViewChangedNotifier. The first
 * onFinishInflate fires that notifier, and onViewChanged does the lookups. The build methods are
 * for instances made in code, where Android never calls onFinishInflate.
 */
package com.solviza.gardencrop.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solviza.gardencrop.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TitleMoreView_
        extends TitleMoreView
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the lookups and listener setup from running twice when onFinishInflate is called more
     * than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TitleMoreView_(Context context) {
        super(context);
        init_();
    }

    public TitleMoreView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static TitleMoreView build(Context context, AttributeSet attrs) {
        TitleMoreView_ instance = new TitleMoreView_(context, attrs);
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
        // The notifier swap is temporary, so the registration goes only to this instance's
        // notifier and the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static TitleMoreView build(Context context) {
        TitleMoreView_ instance = new TitleMoreView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTv = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tv_look_more = ((TextView) hasViews.internalFindViewById(R.id.tv_look_more));
        // Only the link gets a listener, since the title is text only. If the layout lacks the
        // link, no tap routing is set up.
        if (tv_look_more!= null) {
            tv_look_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TitleMoreView_.this.click(view);
                }
            });
        }
    }

}
