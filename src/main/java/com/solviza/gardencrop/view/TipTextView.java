/*
 * Shows a single tip text. tv_content is bound by TipTextView_ after inflation, and setContent
 * writes to it.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class TipTextView extends ViewBase {
    @ViewById(R.id.tv_content)
    TextView tv_content;
    public TipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipTextView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_tip_text;
    }

    @Override
    public void init() {
    }
    /**
     * Needs that binding done first, because tv_content is null until then.
     */
    public void setContent(String content){
        tv_content.setText(content);
    }
}
