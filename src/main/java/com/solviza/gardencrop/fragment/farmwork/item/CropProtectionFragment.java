/*
 * Collects the pesticide or fertilizer items and the application method for one farm work record.
 * The arguments carry a work category, a work detail, or both. With a detail and no category, the
 * saved name, method and item list are preloaded into the views and into agriculParams. Tapping
 * the selection field opens the add screen with the current list, and tapping the method field
 * opens a choice list of the available sources. Their results come back as EventBus events handled
 * by the two @Subscribe methods, and getData packages the list, display name and method id.
 */
package com.solviza.gardencrop.fragment.farmwork.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Agricul;
import com.solviza.gardencrop.bean.AgriculCate;
import com.solviza.gardencrop.bean.AgriculParam;
import com.solviza.gardencrop.bean.DisplayByType;
import com.solviza.gardencrop.bean.ParamAgrc;
import com.solviza.gardencrop.bean.PlantSchemeAgriVo;
import com.solviza.gardencrop.bean.Source;
import com.solviza.gardencrop.bean.WorkCate;
import com.solviza.gardencrop.bean.WorkDetail;
import com.solviza.gardencrop.event.ChoiceRankEvent;
import com.solviza.gardencrop.event.SelectFertilizerEvent;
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
public class CropProtectionFragment extends BaseFragment {

    private static final String FIRST_ID = "firstId";
    private String agrfirstId;

    @ViewById(R.id.tv_select_protection)
    TextView protectionTv;

    @ViewById(R.id.tv_protection_use_mode)
    TextView tv_protection_use_mode;

    /**
     * Created in AfterViews when arguments exist, and afterwards only cleared and refilled. The
     * list sent to the add screen and returned by getData is therefore this same instance.
     */
    private List<AgriculParam> agriculParams;
    /**
     * 0 selects the pesticide title and any other value the fertilizer title. It is also passed on
     * to the add screen.
     */
    private int type;
    private WorkCate workCate;

    @ViewById(R.id.tv_title)
    TextView tv_title;

    private WorkDetail workDetail;
    private List<PlantSchemeAgriVo> plantSchemeAgriVos;
    private String agriculturalName;
    private DisplayByType displayByType;
    private List<Source> sources;

    /**
     * sourceName decides in getData whether sourceId is sent. Both come from the stored record or
     * from the latest ChoiceRankEvent.
     */
    private String sourceName;
    private String sourceId;

    public static CropProtectionFragment launch(int type, WorkCate workCate, WorkDetail workDetail) {
        CropProtectionFragment fragment = new CropProtectionFragment_();
        Bundle args = new Bundle();
        args.putSerializable("workCate", workCate);
        args.putSerializable("workDetail", workDetail);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here lets selection events reach the @Subscribe methods while the view
        // exists; onDestroyView removes the registration.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_crop_protection;
    }

    @Override
    protected void onLoaded() {

    }

    @AfterViews
    public void AfterViews() {

        if (getArguments() != null) {
            workCate = (WorkCate) getArguments().getSerializable("workCate");
            type = getArguments().getInt("type");
            workDetail = (WorkDetail) getArguments().getSerializable("workDetail");
            tv_title.setText((type == 0) ? "农药" : "肥料");
            agriculParams = new ArrayList<>();

            // A category takes precedence. When it is set, any work detail is ignored and the name
            // and method views start empty.
            if (workCate != null) {
                agrfirstId = workCate.getAgrFirstId();
                //获取显示及options
                displayByType = workCate.getDisplayByType();

                if (displayByType != null) {
                    sources = displayByType.getSource();
                }

            } else if (workDetail != null) {
                agrfirstId = workDetail.getAgrFirstId();
                sourceName = workDetail.getOperationMethodName();
                tv_protection_use_mode.setText(sourceName);
                agriculturalName = workDetail.getAgriculturalName();
                protectionTv.setText(agriculturalName);
                sourceId = workDetail.getOperationMethodId();
                // 获取显示及options
                displayByType = workDetail.getDisplayByType();

                if (displayByType != null) {
                    sources = displayByType.getSource();
                }

                plantSchemeAgriVos = workDetail.getPlantSchemeAgriVos();
                if (plantSchemeAgriVos != null && !plantSchemeAgriVos.isEmpty()) {
                    for (PlantSchemeAgriVo plantSchemeAgriVo : plantSchemeAgriVos) {
                        // Each stored scheme entry becomes an AgriculParam. The entry's
                        // application amount is copied onto its Agricul, and a new category is
                        // built that holds only the Agricul's secondary name.
                        Agricul agricul = plantSchemeAgriVo.getAgricultural();
                        agricul.setAmount(plantSchemeAgriVo.getApplicationAmount());
                        AgriculCate agriculCate = new AgriculCate();
                        agriculCate.setName(agricul.getSecName());
                        agriculParams.add(new AgriculParam(agriculCate, agricul));
                    }
                }
            }
        }
    }

    @Click({R.id.tv_select_protection, R.id.tv_protection_use_mode})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.tv_select_protection:
                // The raw ArrayList cast holds because agriculParams is created as an ArrayList in
                // AfterViews.
                IntentManager.goAddFertilizerView(type, agrfirstId, (ArrayList) agriculParams, getContext());
                break;
            case R.id.tv_protection_use_mode:
                //选择用法
                //没有options时
                if(sources!= null && !sources.isEmpty()){
                    // Opens the choice list only when there is at least one source. A null or
                    // empty list shows only a toast.
                    IntentManager.goChoiceRankView((ArrayList) sources, getContext());
                }else{
                    toast("暂无施用方式");
                }
                break;
            default:
                break;
        }
    }


    @Subscribe
    public void selectFertilizerEvent(SelectFertilizerEvent event) {
        // The local list shadows the field. A null list leaves everything unchanged. An empty list
        // clears the stored items but keeps the previous name and text.
        List<AgriculParam> agriculParams = event.getAgriculParams(); //选取肥料信息
        if (agriculParams != null) {
            this.agriculParams.clear();
            this.agriculParams.addAll(agriculParams);
            if (!this.agriculParams.isEmpty()) {
                agriculturalName = "";
                for (AgriculParam agriculParam : agriculParams) {
                    Agricul agricul = agriculParam.getAgricul();
                    // Each item appends its name, ingredient, content with unit and amount with
                    // unit, followed by a semicolon. Name A, ingredient B, content 10 with "%" and
                    // amount 5 with "kg" give "A,B,10%,施用量:5kg;".
                    agriculturalName += agricul.getName() + "," + agricul.getEffecConstituent() + "," + agricul.getEffectConsContent() + agricul.getEffecUnit() + ",施用量:" + agricul.getAmount() + agricul.getApplicationUnit() + ";";
                }
                protectionTv.setText(agriculturalName);
            }
        }
    }

    @Subscribe
    public void choiceRankEvent(ChoiceRankEvent event) {
        Source source = event.getSource();
        // Label and id are replaced together, so the id getData may send matches the text shown.
        sourceName = source.getLabel();
        sourceId = source.getId();
        tv_protection_use_mode.setText(sourceName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so events posted after the view is gone no
        // longer update its TextViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The operation method is sent only when a name is set. In the edit path, agriculturalName
     * starts from the stored record name until a selection event arrives.
     */
    public ParamAgrc getData() {
        ParamAgrc paramAgrc = new ParamAgrc();
        paramAgrc.setAgriculParams(agriculParams);
        paramAgrc.setAgriculturalName(agriculturalName);
        if (!TextUtils.isEmpty(sourceName)) {
            paramAgrc.setOperationMethodId(sourceId);
        }
        return paramAgrc;
    }
}
