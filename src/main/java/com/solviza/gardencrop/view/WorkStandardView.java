/*
 * Shows an operation standard: its text, a media list handed to a photo-and-media view, an
 * empty-state label, two titles and a divider line. The fields are filled by annotation-based
 * binding in the underscore subclass, so the setters work only on an instance whose views are
 * bound.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;
import com.solviza.media.Phoenix.MediaBean;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class WorkStandardView extends ViewBase {

    @ViewById(R.id.tv_operationStandard)
    TextView tv_operationStandard;

    @ViewById(R.id.view_work_photo)
    PhotoAndMediaView_ photoAndMediaView_;

    @ViewById(R.id.tv_empty)
    TextView tv_empty;

    @ViewById(R.id.tv_text_title)
    TextView tv_text_title;

    @ViewById(R.id.tv_img_title)
    TextView tv_img_title;


    @ViewById(R.id.view_line)
    View view_line;

    public WorkStandardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkStandardView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_work_standard;
    }

    @Override
    public void init() {

    }

    public void setContent(String content) {
        tv_operationStandard.setText(content);
    }

    public void setLineVisible(boolean visible) {
        view_line.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * mediaList must not be null. The empty label shows only when the list has no items, and the
     * list is passed on to the media view in both cases.
     */
    public void setData(List<MediaBean> mediaList) {
        tv_empty.setVisibility(mediaList.isEmpty() ? VISIBLE : GONE);
        photoAndMediaView_.setData(mediaList);
    }

    /**
     * The same value is applied to both the text title and the image title.
     */
    public void setTitleColor(int colorId) {
        tv_text_title.setTextColor(colorId);
        tv_img_title.setTextColor(colorId);
    }

}
