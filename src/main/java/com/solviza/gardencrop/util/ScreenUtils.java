/*
 * Scales dp by density and adds 0.5 before truncating: 2dp at density 2.75 gives 6px.
 */
package com.solviza.gardencrop.util;

import android.content.Context;

/**
 * Unit conversion.
 */
public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
