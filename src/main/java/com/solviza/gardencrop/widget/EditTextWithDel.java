/*
 * Adds a clear icon as the right compound drawable of an EditText while it has focus and text,
 * rechecking after each text change and focus change. A touch that lifts over the icon's area
 * clears the text. setDrawable keeps the left, top and bottom drawables already set and only swaps
 * the right one.
 */
package com.solviza.gardencrop.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.solviza.gardencrop.R;

/**
 * EditText with a delete icon at its right end, shown while it is focused and not empty; a tap on
 * the icon clears the text.
 */
public class EditTextWithDel extends EditText {

    private Drawable imgDel;

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        imgDel = ContextCompat.getDrawable(getContext(), R.drawable.base_del_icon);
        // Bounds are needed because setCompoundDrawables draws with the bounds the drawable
        // already has, unlike the intrinsic-bounds variant.
        imgDel.setBounds(0, 0, imgDel.getIntrinsicWidth(), imgDel.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setDrawable();
            }
        });
        setDrawable();
    }

    private void setDrawable() {
        Drawable[] d = getCompoundDrawables();
        boolean show = length() > 0 && isFocused();
        setCompoundDrawables(d[0], d[1], show ? imgDel : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The null check covers any focus change reported before init has loaded the icon.
        if (imgDel != null) {
            setDrawable();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imgDel != null && event.getAction() == MotionEvent.ACTION_UP
                && getCompoundDrawables()[2] == imgDel) {
            int x = (int) event.getX();
            // The hit area starts 20 px left of the icon and runs to the right edge. For example,
            // width 600, right padding 16 and icon width 48 give x > 516.
            if (x > getWidth() - getPaddingRight() - imgDel.getIntrinsicWidth() - 20) {
                setText("");
            }
        }
        // The event still reaches the superclass, so normal cursor and focus handling runs after
        // the text is cleared.
        return super.onTouchEvent(event);
    }
}
