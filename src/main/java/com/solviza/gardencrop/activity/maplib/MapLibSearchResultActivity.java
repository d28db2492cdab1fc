/*
 * Shows MapLibSearchResultFragment on a gray_f0 background under the tab_lib title, with a search
 * icon on the right that closes this screen when tapped.
 */
package com.solviza.gardencrop.activity.maplib;

import android.view.View;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.fragment.maplib.MapLibSearchResultFragment;

public class MapLibSearchResultActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setTitle(R.string.tab_lib);
        showRightImage(true, R.mipmap.img_search);
        setContentFragment(new MapLibSearchResultFragment());
        setBackgroundColor(getResources().getColor(R.color.gray_f0));
    }

    /**
     * The base handling runs first, then finish closes this results screen and returns to the
     * screen below it on the back stack.
     */
    @Override
    protected void onRightImageClick(View v) {
        super.onRightImageClick(v);
        finish();
    }
}
