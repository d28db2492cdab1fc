/*
 * Draws a round check box sized 22 dp unless the parent constrains it: a filled circle with a
 * white tick when checked, a stroked ring otherwise. The state lives in mChecked. setChecked and
 * toggle change it and redraw only on a real change, while the click listener set in the
 * constructor toggles and then notifies the listener with the new state.
 */
package com.solviza.gardencrop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

/**
 * Round check box: a filled circle with a tick when checked, a grey ring otherwise. A tap toggles
 * it and reports onCheckedChanged; setChecked only changes the state.
 */
public class SmoothCheckBox extends View implements Checkable {

    private static final int COLOR_CHECKED = 0xFF2EBF98;
    private static final int COLOR_UNCHECKED = 0xFFDFDFDF;

    private boolean mChecked;
    private OnCheckedChangeListener mListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
                if (mListener != null) {
                    mListener.onCheckedChanged(SmoothCheckBox.this, mChecked);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics());
        // resolveSize takes the exact size under EXACTLY and the smaller of 22 dp and the limit
        // under AT_MOST; with no limit it keeps 22 dp.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // The radius leaves 2 px of margin, and the stroke is a sixth of the radius but at least 2
        // px. For example, a 66 px square gives r = 31 and a stroke of about 5.2 px.
        float r = Math.min(w, h) / 2f - 2;
        float stroke = Math.max(2, r / 6);
        if (mChecked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLOR_CHECKED);
            canvas.drawCircle(w / 2, h / 2, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(0xFFFFFFFF);
            tick.reset();
            // The tick points are fractions of the radius from the centre, so the tick scales with
            // the view. It starts 0.5 r left of centre, dips 0.4 r below, then rises to 0.35 r
            // above on the right.
            tick.moveTo(w / 2 - r * 0.5f, h / 2);
            tick.lineTo(w / 2 - r * 0.1f, h / 2 + r * 0.4f);
            tick.lineTo(w / 2 + r * 0.5f, h / 2 - r * 0.35f);
            canvas.drawPath(tick, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(COLOR_UNCHECKED);
            canvas.drawCircle(w / 2, h / 2, r, paint);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Equal values skip the redraw, and no listener is called here; only the click reports a
        // change.
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
