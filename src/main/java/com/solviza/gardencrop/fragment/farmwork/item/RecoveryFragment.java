/*
 * Captures harvest details for a work record: an amount, a sugar degree and an option chosen from
 * a list of sources. A work category in the arguments supplies only the sources. A work detail,
 * used when no category is passed, also prefills both text fields and the chosen option. Tapping
 * the option field opens the choice screen, and the pick comes back as a ChoiceRankEvent. The
 * fragment registers with EventBus in onCreateView and unregisters in onDestroyView, so it
 * receives that event only while its view exists.
 */
package com.solviza.gardencrop.fragment.farmwork.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.DisplayByType;
import com.solviza.gardencrop.bean.ParamAgrc;
import com.solviza.gardencrop.bean.Source;
import com.solviza.gardencrop.bean.WorkCate;
import com.solviza.gardencrop.bean.WorkDetail;
import com.solviza.gardencrop.event.ChoiceRankEvent;
import com.solviza.gardencrop.manager.IntentManager;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class RecoveryFragment extends BaseFragment {

    @ViewById(R.id.et_applicationAmount)
    EditText et_applicationAmount;

    @ViewById(R.id.et_sugarDegree)
    EditText et_sugarDegree;

    private List<Source> sources;
    private String applicationAmount;
    private String sugarDegree;

    @ViewById(R.id.tv_recovery_use_mode)
    TextView tv_recovery_use_mode;

    private WorkCate workCate;

    private DisplayByType displayByType;

    private WorkDetail workDetail;

    /**
     * Only decides whether sourceId is sent in getData. Both values are set together, either from
     * the stored record or from a ChoiceRankEvent.
     */
    private String sourceName;

    private String sourceId;

    public static RecoveryFragment launch(WorkCate workCate, WorkDetail workDetail) {
        RecoveryFragment fragment = new RecoveryFragment_();
        Bundle args = new Bundle();
        args.putSerializable("workCate", workCate);
        args.putSerializable("workDetail", workDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onLoaded() {

    }

    @AfterViews
    public void AfterViews() {
        if (getArguments() != null) {
            workCate = (WorkCate) getArguments().getSerializable("workCate");
            workDetail = (WorkDetail) getArguments().getSerializable("workDetail");
            // The category wins when both are present. The detail is used for prefilling only when
            // no category was passed.
            if (workCate != null) {
                //获取显示及options
                displayByType = workCate.getDisplayByType();

                if (displayByType != null) {
                    sources = displayByType.getSource();
                }

            } else if (workDetail != null) {
                et_applicationAmount.setText(workDetail.getApplicationAmount());
                et_sugarDegree.setText(workDetail.getSugarDegree());

                sourceName = workDetail.getOperationMethodName();
                tv_recovery_use_mode.setText(sourceName);

                sourceId = workDetail.getOperationMethodId();
                //获取显示及options
                displayByType = workDetail.getDisplayByType();

                if (displayByType != null) {
                    sources = displayByType.getSource();
                }
            }
        }

    }


    @Override
    public int getViewId() {
        return R.layout.fragment_recovery;
    }

    @Click({R.id.tv_recovery_use_mode})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_recovery_use_mode://选择施用方式
                //没有options
                if (sources != null && !sources.isEmpty()) {
                    // Sources are cast to a raw ArrayList for the choice screen. When there are
                    // none, only the toast below is shown.
                    IntentManager.goChoiceRankView((ArrayList) sources, getContext());
                } else {
                    toast("暂无采收等级");
                }
                break;
        }
    }

    @Subscribe
    public void choiceRankEvent(ChoiceRankEvent event) {
        Source source = event.getSource(); //选择好的施用方式
        // Label and id are replaced together, so getData sends the id that matches the shown text.
        sourceName = source.getLabel();
        sourceId = source.getId();
        tv_recovery_use_mode.setText(sourceName);
    }


    public ParamAgrc getData() {
        applicationAmount = et_applicationAmount.getText().toString().trim();
        sugarDegree = et_sugarDegree.getText().toString().trim();
        ParamAgrc paramAgrc = new ParamAgrc();
        paramAgrc.setApplicationAmount(applicationAmount);
        paramAgrc.setSugarDegree(sugarDegree);
        // Guava's isNullOrEmpty treats null and "" alike. The id stays unset when no option was
        // loaded or picked, for example on a new record where the list was never opened.
        if (!Strings.isNullOrEmpty(sourceName)) {
            paramAgrc.setOperationMethodId(sourceId);
        }
        return paramAgrc;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so later events no longer reach this
        // fragment once its view is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
