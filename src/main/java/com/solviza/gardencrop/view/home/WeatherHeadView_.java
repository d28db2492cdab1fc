/*
 * Subclass that fills the @ViewById fields of WeatherHeadView after inflation. Each constructor
 * attaches this instance to a private OnViewChangedNotifier. onFinishInflate fires that notifier
 * the first time, and onViewChanged resolves all fifteen child views by id. Unlike the warn
 * panels, no after-binding method runs here, so the setWeather, setMapperName and setPlaceName
 * setters simply depend on the fields being set. The build helpers construct an instance and
 * trigger that binding immediately.
 */
package com.solviza.gardencrop.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.widget.AutoFitTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeatherHeadView_
    extends WeatherHeadView
    implements HasViews, OnViewChangedListener
{

    /**
     * Becomes true on the first onFinishInflate so the lookup is not repeated; later calls only
     * reach the superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WeatherHeadView_(Context context) {
        super(context);
        init_();
    }

    public WeatherHeadView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view made in code gets no inflation callback, so build calls onFinishInflate to fill the
     * fields before handing the view out.
     */
    public static WeatherHeadView build(Context context, AttributeSet attrs) {
        WeatherHeadView_ instance = new WeatherHeadView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static WeatherHeadView build(Context context) {
        WeatherHeadView_ instance = new WeatherHeadView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The listener registers on the current notifier, so this one is made current for the call
        // and the earlier one is restored, leaving other registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * @param id
     *      R.id for which a view should be found
     * 
     * @return The view if found or null otherwise
     */
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup casts to the field's type, so a layout element of another type with the same
        // id fails with ClassCastException. A missing id yields null.
        dateAndWeekTv = ((TextView) hasViews.internalFindViewById(R.id.tv_date_and_week));
        temperatureTv = ((AutoFitTextView) hasViews.internalFindViewById(R.id.tv_temperature));
        tv_conditionstext = ((TextView) hasViews.internalFindViewById(R.id.tv_conditionstext));
        weatherImg = ((ImageView) hasViews.internalFindViewById(R.id.img_weather));
        tv_rain = ((TextView) hasViews.internalFindViewById(R.id.tv_rain));
        tv_rh = ((TextView) hasViews.internalFindViewById(R.id.tv_rh));
        tv_wins = ((TextView) hasViews.internalFindViewById(R.id.tv_wins));
        tv_week_one = ((TextView) hasViews.internalFindViewById(R.id.tv_week_one));
        tv_week_two = ((TextView) hasViews.internalFindViewById(R.id.tv_week_two));
        tv_temperature_one = ((TextView) hasViews.internalFindViewById(R.id.tv_temperature_one));
        tv_temperature_two = ((TextView) hasViews.internalFindViewById(R.id.tv_temperature_two));
        img_one = ((ImageView) hasViews.internalFindViewById(R.id.img_one));
        img_two = ((ImageView) hasViews.internalFindViewById(R.id.img_two));
        tv_place_name = ((TextView) hasViews.internalFindViewById(R.id.tv_place_name));
        tv_map_name = ((TextView) hasViews.internalFindViewById(R.id.tv_map_name));
    }

}
