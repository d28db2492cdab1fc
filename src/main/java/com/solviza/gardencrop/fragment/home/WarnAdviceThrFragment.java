/*
 * Shows weather, pest and export notices together in one three-part warning card, and opens the
 * message centre when the card is tapped. launch stores each list in the fragment arguments under
 * its own key, and onLoaded reads them back under the same keys. If a key is renamed on only one
 * side, that list comes back null.
 */
package com.solviza.gardencrop.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.CashNotice;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.view.home.WarnAdviceThrView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class WarnAdviceThrFragment extends BaseFragment {

    @ViewById(R.id.view_warn_thr)
    WarnAdviceThrView_ warnAdviceThrView;

    private List<CashNotice> weathers, pests, exports;

    /**
     * Each list is cast to ArrayList before it is stored as Serializable, so callers must pass
     * ArrayList instances or null, or a ClassCastException is thrown.
     */
    public static WarnAdviceThrFragment launch(List<CashNotice> weathers, List<CashNotice> pests, List<CashNotice> exports){
        WarnAdviceThrFragment fragment = new WarnAdviceThrFragment_();
        Bundle args = new Bundle();
        args.putSerializable("weathers", (ArrayList)weathers);
        args.putSerializable("pests", (ArrayList)pests);
        args.putSerializable("exports", (ArrayList)exports);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_warn_advice_thr;
    }

    @Override
    protected void onLoaded() {
        // Without a non-null getIntent from the base class, nothing is read and the card stays as
        // laid out.
        if (getIntent()!=null){
            weathers = (List<CashNotice>) getArguments().getSerializable("weathers");
            pests = (List<CashNotice>) getArguments().getSerializable("pests");
            exports = (List<CashNotice>) getArguments().getSerializable("exports");
            warnAdviceThrView.setContent(weathers, pests, exports);
        }
    }


    @Click(R.id.view_warn_thr)
    public void click(View v){
        // Only the card itself is bound by @Click, so the single case always matches.
        switch (v.getId()){
            case R.id.view_warn_thr:
                IntentManager.goMsgCenterView(getContext());
                break;
        }
    }
}
