/*
 * A titled section that shows media items in a PhotoAndMediaView_, shows a no-data text instead
 * when the list is empty, and has an optional status remark. Its child views are bound by
 * PhotoMediaListView_; setData, setTitle and setRemark only work after that binding.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;
import com.solviza.media.Phoenix.MediaBean;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class PhotoMediaListView extends ViewBase {
    @ViewById(R.id.tv_title)
    TextView tv_title;
    @ViewById(R.id.view_photo_and_media)
    PhotoAndMediaView_ photoAndMediaView;
    @ViewById(R.id.tv_no_data)
    TextView noDataTv;
    @ViewById(R.id.tv_status_detail)
    TextView tv_status_detail;

    public PhotoMediaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoMediaListView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_photo_media_list;
    }

    @Override
    public void init() {

    }

    @AfterViews
    public void initView() {

    }

    public void setData(List<MediaBean> urls) {
        // A null list leaves the current visibility and items as they are. An empty list shows the
        // no-data text and hides the grid. Any other list hides the text, shows the grid and
        // passes the items on.
        if (urls != null) {
            if (urls.isEmpty()) {
                noDataTv.setVisibility(VISIBLE);
                photoAndMediaView.setVisibility(GONE);
            } else {
                noDataTv.setVisibility(GONE);
                photoAndMediaView.setVisibility(VISIBLE);
                photoAndMediaView.setData(urls);
            }
        }
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setRemark(boolean show, String text) {
        // The text is written even when show is false, so a hidden remark still holds the given
        // text.
        tv_status_detail.setVisibility(show ? VISIBLE : GONE);
        tv_status_detail.setText(text);
    }
}
