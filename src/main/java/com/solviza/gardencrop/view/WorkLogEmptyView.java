/*
 * Empty-state view for a work log that shows a message and can show or hide an arrow image. init
 * looks up the child views, and the setters work only after that lookup.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;

public class WorkLogEmptyView extends ViewBase {

    private TextView tv_content;
    private ImageView img_arrow;
    private ImageView img;

    public WorkLogEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkLogEmptyView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_work_log_empty;
    }

    @Override
    public void init() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        img_arrow = (ImageView) findViewById(R.id.img_arrow);
        img = (ImageView) findViewById(R.id.img);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    /**
     * true shows the arrow. false uses GONE, which removes the arrow from layout instead of just
     * hiding it.
     */
    public void setArrowImg(boolean visibility){
        img_arrow.setVisibility(visibility?VISIBLE:GONE);
    }
}
