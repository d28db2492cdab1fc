/*
 * Draws a filled bar whose width is the current percent of the view's width, at a fixed height of
 * 3 dp. setProgress clamps the value, and onDraw reads it.
 */
package com.solviza.gardencrop.view.webView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Thin bar across the top of a web view showing the page load progress (0-100).
 */
public class WebViewProgressBar extends View {

    /**
     * Percent from 0 to 100, read by onDraw. It starts at 1, so a thin sliver shows before the
     * first update.
     */
    private int progress = 1;
    private final int barHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WebViewProgressBar(Context context) {
        this(context, null);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        paint.setColor(0xFF2EBF98);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the width the parent offers and ignores the height spec, so the bar is barHeight
        // tall.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), barHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float division keeps fractions: at 40 on a 1080 px view the bar ends at 432 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }

    public void setProgress(int newProgress) {
        progress = Math.max(0, Math.min(100, newProgress));
        invalidate();
    }
}
