// Stand-in for the AMap map SDK: a plain view in place of the map renderer. It draws a grid,
// the markers and the own-location dot around the camera target (Web-Mercator scale), and turns
// a tap into the LatLng under the finger.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * Empty here; in the SDK this call sets up the map and must come before the map is used.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return map;
    }

    /** Screen pixels per degree of longitude at the camera zoom. */
    private double pxPerDegree() {
        return 256 * Math.pow(2, map.camera.zoom) / 360.0 * getResources().getDisplayMetrics().density / 2;
    }

    private float toX(LatLng p) {
        return (float) (getWidth() / 2.0 + (p.longitude - map.camera.target.longitude) * pxPerDegree());
    }

    /**
     * Latitude is scaled linearly with the same factor as longitude, unlike the SDK's Mercator
     * projection, which stretches latitude away from the equator.
     */
    private float toY(LatLng p) {
        return (float) (getHeight() / 2.0 - (p.latitude - map.camera.target.latitude) * pxPerDegree());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xE8, 0xF0, 0xE0));
        paint.setColor(Color.rgb(0xCC, 0xD8, 0xC4));
        int step = Math.max(1, getWidth() / 6);
        for (int x = 0; x < getWidth(); x += step) canvas.drawLine(x, 0, x, getHeight(), paint);
        for (int y = 0; y < getHeight(); y += step) canvas.drawLine(0, y, getWidth(), y, paint);
        if (map.myLocation != null) {
            LatLng me = new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude());
            paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
            canvas.drawCircle(toX(me), toY(me), 8 * getResources().getDisplayMetrics().density, paint);
        }
        for (Marker marker : map.markers) {
            MarkerOptions o = marker.getOptions();
            if (o.getPosition() == null) continue;
            float x = toX(o.getPosition());
            float y = toY(o.getPosition());
            Drawable icon = null;
            if (o.getIcon() != null) {
                try {
                    icon = getResources().getDrawable(o.getIcon().getResId());
                } catch (RuntimeException ignored) {
                }
            }
            int w = icon != null && icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 40;
            int h = icon != null && icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 40;
            int left = (int) (x - w * o.getAnchorU());
            int top = (int) (y - h * o.getAnchorV());
            if (icon != null) {
                icon.setBounds(left, top, left + w, top + h);
                icon.draw(canvas);
            } else {
                paint.setColor(Color.rgb(0x9C, 0x27, 0xB0));
                canvas.drawCircle(x, y, w / 2f, paint);
            }
        }
    }

    /**
     * Only taps are handled: any down-then-up counts as a map click, even after a drag, and the
     * view never pans or zooms by gesture as the SDK map does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (map.onMapClickListener != null) {
                double lon = map.camera.target.longitude + (event.getX() - getWidth() / 2.0) / pxPerDegree();
                double lat = map.camera.target.latitude - (event.getY() - getHeight() / 2.0) / pxPerDegree();
                map.onMapClickListener.onMapClick(new LatLng(lat, lon));
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
