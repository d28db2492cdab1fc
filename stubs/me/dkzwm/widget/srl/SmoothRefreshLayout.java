/*
 * Stand-in for SmoothRefreshLayout (the served srl 1.7.2.4 has another listener API and needs androidx):
 * a frame around its content with a header above it. Pulling the content down past the header's height
 * while the content is at its top, or autoRefresh(), starts a refresh; refreshComplete() ends it.
 */
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import me.dkzwm.widget.srl.extra.header.ClassicHeader;

public class SmoothRefreshLayout extends LinearLayout {

    private View header;
    private RefreshingListenerAdapter listener;
    private boolean refreshing;
    private float downY;

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeaderView(View header) {
        if (this.header != null) removeView(this.header);
        this.header = header;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(RefreshingListenerAdapter listener) {
        this.listener = listener;
    }

    public void autoRefresh() {
        if (refreshing) return;
        refreshing = true;
        showHeader(ClassicHeader.REFRESHING);
        if (listener != null) listener.onRefreshBegin(true);
    }

    public void refreshComplete() {
        if (!refreshing) return;
        refreshing = false;
        // The header disappears at once here, while the library scrolls it back out of view.
        if (header != null) header.setVisibility(GONE);
        if (listener != null) listener.onRefreshComplete(true);
    }

    private void showHeader(int state) {
        if (header == null) return;
        header.setVisibility(VISIBLE);
        if (header instanceof ClassicHeader) ((ClassicHeader) header).setState(state);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) return getChildAt(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        View content = content();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - downY > 0 && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pulled = event.getY() - downY;
        // The trigger distance is a fixed 60 dp here, not derived from the header's height as in
        // the library.
        int threshold = (int) (60 * getResources().getDisplayMetrics().density);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The header is only shown and relabelled here, and the content does not follow
                // the finger as it does in the library.
                if (!refreshing && pulled > 0) showHeader(pulled > threshold ? ClassicHeader.RELEASE : ClassicHeader.PULL);
                return true;
            case MotionEvent.ACTION_UP:
                if (!refreshing && pulled > threshold) {
                    autoRefresh();
                } else if (!refreshing && header != null) {
                    header.setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
