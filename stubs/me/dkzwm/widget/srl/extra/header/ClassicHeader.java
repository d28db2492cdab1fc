/*
 * Stand-in for SmoothRefreshLayout's classic header: one line of text that tells the pull state.
 */
package me.dkzwm.widget.srl.extra.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicHeader<T> extends TextView {

    public static final int PULL = 0;
    public static final int RELEASE = 1;
    public static final int REFRESHING = 2;

    public ClassicHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setState(PULL);
    }

    public void setState(int state) {
        // Only this text changes with the state; the library's classic header also has an arrow, a
        // progress indicator and a last-refresh line.
        setText(state == REFRESHING ? "正在刷新..." : state == RELEASE ? "松开刷新" : "下拉刷新");
    }
}
