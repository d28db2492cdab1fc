/*
 * Converts dp to pixels, rounding to nearest: density 1.5 turns 3dp into 5px.
 */
package com.solviza.gardencrop.util;

import android.content.Context;

/**
 * Unit conversion.
 */
public class DimensUtils {

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
