/*
 * Stand-in for SmoothRefreshLayout's listener adapter (the served srl 1.7.2.4 has another listener API):
 * the two callbacks the app overrides, both optional.
 */
package me.dkzwm.widget.srl;

public class RefreshingListenerAdapter {

    /** a refresh starts (isRefresh: pulled down, not loading more) */
    public void onRefreshBegin(boolean isRefresh) {
    }

    /** the refresh has ended */
    public void onRefreshComplete(boolean isSuccessful) {
    }
}
