/*
 * Keeps a single-line TextView's text within its width. It steps the text size down from the size
 * set at construction until the measured text fits or a 10 sp floor is reached, and refits
 * whenever the text or the width changes.
 */
package com.solviza.gardencrop.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Single-line TextView that shrinks its text size (down to a minimum) so the text fits its width.
 */
public class AutoFitTextView extends TextView {

    private float maxTextSize;
    private float minTextSize;
    private final Paint testPaint = new Paint();

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics());
        setSingleLine();
    }

    /**
     * Measures with a copy of the view's paint so trial sizes don't touch the shown text. A width
     * of zero or less (before layout) or null text leaves the size unchanged.
     */
    private void refitText(String text, int textWidth) {
        if (textWidth <= 0 || text == null) {
            return;
        }
        int available = textWidth - getPaddingLeft() - getPaddingRight();
        float size = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        // Steps down 1 px at a time and stops once the text fits or the size is no longer above
        // the floor. The result can sit up to 1 px below the floor, and the text may still be too
        // wide there.
        while (size > minTextSize && testPaint.measureText(text) > available) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width changes trigger a refit, since height plays no part in the fit.
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }
}
