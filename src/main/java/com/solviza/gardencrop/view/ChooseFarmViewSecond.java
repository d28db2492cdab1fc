/*
 * Same ChooseFarmView behavior, only inflated from view_choose_farm through getViewId.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.util.AttributeSet;

import com.solviza.gardencrop.R;

public class ChooseFarmViewSecond extends ChooseFarmView {
    public ChooseFarmViewSecond(Context context) {
        super(context);
    }

    public ChooseFarmViewSecond(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getViewId() {
        return R.layout.view_choose_farm;
    }
}
