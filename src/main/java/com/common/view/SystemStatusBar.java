/*
 * View that stands in for the status bar: on API 19 and above it measures its height as the
 * status-bar height from ScreenUtil, and on older versions it hands a zero height spec to the
 * default measuring. overfloatStatusBar applies that same height as top padding instead, again
 * only on API 19 and above.
 */
package com.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.common.utils.ScreenUtil;

public class SystemStatusBar extends View {

    private Context ct;

    public SystemStatusBar(Context context) {
        this(context, null);
    }

    public SystemStatusBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SystemStatusBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Kept so measuring and padding can look up the status-bar height.
        ct = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //自己测量高度
        if (Build.VERSION.SDK_INT >= 19) {
            int barheight = ScreenUtil.getStatusHeight(ct);
            //测定自己的宽高
            setMeasuredDimension(widthMeasureSpec, barheight
            );
        } else {
            super.onMeasure(widthMeasureSpec, 0);
        }
    }

    public void overfloatStatusBar() {
        //顶部留出状态栏高度
        if (Build.VERSION.SDK_INT >= 19) {
            int paddingtop = ScreenUtil.getStatusHeight(ct);
            setPadding(0, paddingtop, 0, 0);
        }

    }
}
