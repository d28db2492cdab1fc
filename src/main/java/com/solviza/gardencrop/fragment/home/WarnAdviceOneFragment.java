/*
 * Shows one category of cash notices in a single warning card titled from the type string, and
 * opens the message centre when the card is tapped. launch packs the type and the list into the
 * fragment arguments, and onLoaded unpacks them under the same keys and hands them to the card
 * view.
 */
package com.solviza.gardencrop.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.CashNotice;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.util.StringUtil;
import com.solviza.gardencrop.view.home.WarnAdviceOneView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class WarnAdviceOneFragment extends BaseFragment {

    @ViewById(R.id.view_warn_one)
    WarnAdviceOneView_ warnAdviceOneView;

    private List<CashNotice> cashNotices;
    private String type;

    /**
     * The list is cast to ArrayList so it can go into the Bundle as Serializable; a caller passing
     * another List type gets a ClassCastException here, while null passes through.
     */
    public static WarnAdviceOneFragment launch(String type, List<CashNotice> cashNotices){
        WarnAdviceOneFragment fragment = new WarnAdviceOneFragment_();
        Bundle args = new Bundle();
        args.putSerializable("list", (ArrayList)cashNotices);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_warn_advice_one;
    }

    @Override
    protected void onLoaded() {
        // Arguments are read only when the base class's getIntent returns non-null; otherwise the
        // card keeps the content it was laid out with.
        if (getIntent()!=null) {
            cashNotices = (List<CashNotice>) getArguments().getSerializable("list");
            type = getArguments().getString("type");
            warnAdviceOneView.setContent(StringUtil.getTitle(type), cashNotices, R.mipmap.img_weather_alerts);
        }
    }

    @Click(R.id.view_warn_one)
    public void click(View v){
        // The @Click binding covers only the card, so the switch has a single case.
        switch (v.getId()){
            case R.id.view_warn_one:
                IntentManager.goMsgCenterView(getContext());
                break;
        }
    }
}
