/*
 * A single checkbox view that forwards each checked-state change to a CheckAllListener as a
 * select-all signal.
 */
package com.solviza.gardencrop.view.farmwork;

import android.content.Context;
import android.util.AttributeSet;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.widget.SmoothCheckBox;

public class CheckAllView extends ViewBase implements SmoothCheckBox.OnCheckedChangeListener {


    private SmoothCheckBox checkbox;

    private CheckAllListener checkAllListener;

    public CheckAllView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor sets the listener. Instances made from XML through the other
     * constructor have none, so their check changes go nowhere.
     */
    public CheckAllView(Context context, CheckAllListener checkAllListener) {
        super(context);
        this.checkAllListener = checkAllListener;
    }

    @Override
    public int getViewId() {
        return R.layout.view_check_all;
    }

    @Override
    public void init() {
        checkbox = (SmoothCheckBox) findViewById(R.id.checkbox);
        checkbox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        // The null check keeps a toggle on an instance without a listener from failing.
        if (checkAllListener != null) {
            checkAllListener.checkAll(isChecked);
        }
    }

    public interface CheckAllListener {
        void checkAll(boolean isChecked);
    }
}
