/*
 * A fragment with no logic of its own that shows the fg_serve_record_result layout.
 */
package com.solviza.gardencrop.fragment.serve.detail;

import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;

public class ServeRecordResultFragment extends BaseFragment {
    @Override
    public int getViewId() {
        return R.layout.fg_serve_record_result;
    }
}
