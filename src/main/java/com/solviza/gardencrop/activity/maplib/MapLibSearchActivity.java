/*
 * A title-bar screen, titled with the map-library tab name, that hosts MapLibSearchFragment as its
 * whole content.
 */
package com.solviza.gardencrop.activity.maplib;

import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.fragment.maplib.MapLibSearchFragment;

/**
 * 图斑库搜索
 */
public class MapLibSearchActivity extends BaseTitleActivity {

    @Override
    protected void setView() {
        setTitle(R.string.tab_lib);
        setContentFragment(new MapLibSearchFragment());
    }
}
