/*
 * Shows weather and pest notices in a two-part warning card and opens the message centre when it
 * is tapped. The lists travel through the fragment arguments under the singular keys "weather" and
 * "pest". launch writes these keys and onLoaded must read them with the same spelling.
 */
package com.solviza.gardencrop.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.CashNotice;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.view.home.WarnAdviceTwoHosView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class WarnAdviceTwoHFragment extends BaseFragment {
    @ViewById(R.id.view_warn_two_h)
    WarnAdviceTwoHosView_ warnAdviceTwoHView;

    private List<CashNotice> weathers, pests;

    /**
     * Both lists are cast to ArrayList for putSerializable, so a non-ArrayList argument throws
     * ClassCastException when the fragment is created rather than when it is shown.
     */
    public static WarnAdviceTwoHFragment launch(List<CashNotice> weather, List<CashNotice> pest){
        WarnAdviceTwoHFragment fragment = new WarnAdviceTwoHFragment_();
        Bundle args = new Bundle();
        args.putSerializable("weather", (ArrayList)weather);
        args.putSerializable("pest", (ArrayList)pest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_warn_advice_two_h;
    }

    @Override
    protected void onLoaded() {
        // The keys read here are singular although the fields are plural, and both must stay in
        // step with launch.
        if (getIntent()!=null){
            weathers = (List<CashNotice>)getArguments().getSerializable("weather");
            pests = (List<CashNotice>)getArguments().getSerializable("pest");
            warnAdviceTwoHView.setContent(weathers, pests);
        }
    }

    @Click(R.id.view_warn_two_h)
    public void click(View v){
        // The @Click binding covers only this card, so one case handles every tap.
        switch (v.getId()){
            case R.id.view_warn_two_h:
                IntentManager.goMsgCenterView(getContext());
                break;
        }
    }
}
