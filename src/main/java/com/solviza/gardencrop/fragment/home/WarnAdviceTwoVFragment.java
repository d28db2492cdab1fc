/*
 * Shows a titled two-part warning card of weather and export notices and opens the message centre
 * when it is tapped. launch writes the type string and both lists into the fragment arguments.
 * onLoaded reads them back, turns the type into a title through StringUtil.getTitle and hands all
 * three to the card view.
 */
package com.solviza.gardencrop.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.CashNotice;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.util.StringUtil;
import com.solviza.gardencrop.view.home.WarnAdviceTwoVView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class WarnAdviceTwoVFragment extends BaseFragment {

    @ViewById(R.id.view_warn_two_v)
    WarnAdviceTwoVView_ warnAdviceTwoVView;

    private String type;
    private List<CashNotice> weathers, exports;
    private String firContent, exporeContent;
    private CharSequence title;

    /**
     * The parameters come in type, weathers, exports order while the Bundle is filled exports
     * first; that order does not matter, since each value has its own key.
     */
    public static WarnAdviceTwoVFragment launch(String type, List<CashNotice> weathers, List<CashNotice> exports){
        WarnAdviceTwoVFragment fragment = new WarnAdviceTwoVFragment_();
        Bundle args = new Bundle();
        args.putString("type", type);
        // The ArrayList casts require callers to pass ArrayList instances or null, or a
        // ClassCastException is thrown.
        args.putSerializable("exports", (ArrayList)exports);
        args.putSerializable("weathers", (ArrayList)weathers);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_warn_advice_two_v;
    }

    @Override
    protected void onLoaded() {
        if (getIntent()!=null){
            weathers = (List<CashNotice>) getArguments().getSerializable("weathers");
            exports = (List<CashNotice>) getArguments().getSerializable("exports");
            type = getArguments().getString("type");
            // The title is derived from the type each time the view loads, not stored in the
            // arguments.
            warnAdviceTwoVView.setContent(StringUtil.getTitle(type), weathers, exports);
        }
    }

    @Click(R.id.view_warn_two_v)
    public void click(View v){
        // Only the card is bound by @Click, so this single case always runs.
        switch (v.getId()){
            case R.id.view_warn_two_v:
                IntentManager.goMsgCenterView(getContext());
                break;
        }
    }
}
