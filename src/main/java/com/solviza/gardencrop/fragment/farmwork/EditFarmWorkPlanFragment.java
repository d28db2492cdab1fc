/*
 * Edits one existing farm-work plan entry. On creation it loads the entry named by the "id" extra
 * through WorkDetailService, and the callback doWorkDetail fills the form and the ids kept for
 * saving. Land, growth stage and work type are picked on other screens, which report back through
 * EventBus events handled by the @Subscribe methods; dates come from a date-picker callback. The
 * first-level work type id decides which child form fragment goes into R.id.ll_contain. On save,
 * the child forms and the kept ids are gathered into an AddWorkParams, sent as JSON to
 * savePlantSchemeModify, and a successful save broadcasts RefreshWorkLogEvent and closes the
 * hosting activity.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixvimex.basis.base.FragmentBase;
import com.google.common.base.Strings;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.AddWorkParams;
import com.solviza.gardencrop.bean.Agricul;
import com.solviza.gardencrop.bean.AgriculParam;
import com.solviza.gardencrop.bean.DisplayByType;
import com.solviza.gardencrop.bean.ParamAgrc;
import com.solviza.gardencrop.bean.PlantSchemeAgriVo;
import com.solviza.gardencrop.bean.WorkCate;
import com.solviza.gardencrop.bean.WorkDetail;
import com.solviza.gardencrop.bean.WorkLand;
import com.solviza.gardencrop.event.ChoicePhenologicalEvent;
import com.solviza.gardencrop.event.ChooseLandEvent;
import com.solviza.gardencrop.event.ChooseWorkEvent;
import com.solviza.gardencrop.event.RefreshWorkLogEvent;
import com.solviza.gardencrop.fragment.farmwork.item.CropProtectionFragment_;
import com.solviza.gardencrop.fragment.farmwork.item.FertilizeFragment_;
import com.solviza.gardencrop.fragment.farmwork.item.RecoveryFragment_;
import com.solviza.gardencrop.interfac.ChooseDateListener;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.service.WorkDetailService;
import com.solviza.gardencrop.util.DataUtil;
import com.solviza.gardencrop.util.DatePickerUtil;
import com.solviza.gardencrop.util.FragmentsUtils;
import com.solviza.gardencrop.view.TipTextView_;
import com.solviza.gardencrop.view.WorkStandardView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 编辑农事计划详情
 */

@EFragment
public class EditFarmWorkPlanFragment extends FragmentBase implements WorkDetailService.WorkDetailListener {

    @ViewById(R.id.view_tip_text)
    TipTextView_ view_tip_text;
    @ViewById(R.id.tv_land_name)
    TextView tv_land_name;
    @ViewById(R.id.tv_phenological)
    TextView tv_phenological;
    @ViewById(R.id.tv_start_time)
    TextView tv_start_time;
    @ViewById(R.id.tv_end_time)
    TextView tv_end_time;
    @ViewById(R.id.tv_choice_farm_work)
    TextView tv_choice_farm_work;
    @ViewById(R.id.tv_executeCondition)
    TextView tv_executeCondition;
    @ViewById(R.id.view_work_standard)
    WorkStandardView_ view_work_standard;

    /**
     * Request id read from the intent and used only to load the entry; the id sent back on save is
     * editId from the loaded record.
     */
    private String id;
    private String farmId;
    private String landId;
    private String phenologicalId;
    private String schemeId;
    private String fromSchemeDetailId;
    private String serviceCentraId;
    private String startTime;
    private String endTime;
    /**
     * First- and second-level work type ids; saving needs both non-empty, and checkWorkView parses
     * the first-level id as an int.
     */
    private String firstWorkId;
    private String secWorkId;

    /**
     * Reused for each child form's getData result during save, so it holds whichever child was
     * read last.
     */
    private ParamAgrc paramAgrc;
    private AddWorkParams addWorkParams;
    private List<Fragment> fragments;
    private String fragmentTag;
    private WorkDetail workDetail;
    private DisplayByType displayByType;

    /**
     * Id of the loaded record, taken from WorkDetail and written back as the id of the modified
     * entry.
     */
    private String editId;
    /**
     * Assigned only by a ChooseWorkEvent, so it is null when doWorkDetail calls checkWorkView
     * before any work type has been picked.
     */
    private WorkCate firWorkCate;

    private List<AgriculParam> agriculParams;

    @Bean
    WorkDetailService workDetailService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so land, stage and work-type events
        // are received only while the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_edit_farm_work_plan;
    }

    @Override
    protected void onLoaded() {

    }

    /**
     * Without an intent nothing is loaded and the form stays empty; the listener is set before the
     * request so the reply reaches doWorkDetail.
     */
    @AfterInject
    public void AfterInject() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            workDetailService.setWorkDetailListener(this);
            workDetailService.editPlantSchemeDetail(id);
        }
    }

    @AfterViews
    public void AfterViews() {
        view_tip_text.setContent(getString(R.string.work_tip_text));
        view_work_standard.setTitleColor(R.color.black);
    }


    /**
     * Each shown text is set together with the state field the save reads, so display and saved
     * values start out equal; the method ends by choosing the child form from the loaded
     * first-level activity id.
     */
    @Override
    public void doWorkDetail(WorkDetail workDetail) {
        this.workDetail = workDetail;
        editId = workDetail.getId();
        schemeId = workDetail.getSchemeId();
        fromSchemeDetailId = workDetail.getFromSchemeDetailId();
        farmId = workDetail.getFarmId();
        serviceCentraId = workDetail.getServiceCentraId();

        tv_land_name.setText(workDetail.getLandName());
        landId = workDetail.getLandId();

        tv_phenological.setText(workDetail.getPhenologicalPeriodDetailedName());
        phenologicalId = workDetail.getPhenologicalPeriodDetailedId();

        tv_start_time.setText(workDetail.getActivityStartTime());
        startTime = workDetail.getActivityStartTime();
        tv_end_time.setText(workDetail.getActivityEndTime());
        endTime = workDetail.getActivityEndTime();
        tv_choice_farm_work.setText(workDetail.getActivityName());
        // Appending an empty string turns the first-level id into the String form that
        // checkWorkView parses and that the save sends.
        firstWorkId = workDetail.getActivityFirstId() + "";
        secWorkId = workDetail.getActivitySecId();
        tv_executeCondition.setText(workDetail.getExecuteCondition());
        view_work_standard.setContent(workDetail.getOperationStandard());
        displayByType = workDetail.getDisplayByType();
        checkWorkView(firstWorkId);
    }


    /**
     * One handler for every tappable field: the land, stage and work pickers answer later through
     * events, while the date pickers write straight into startTime and endTime and their labels.
     */
    @Click({R.id.tv_phenological, R.id.tv_land_name, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_choice_farm_work, R.id.btn_save})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_land_name:// 地块名称
                // The land list is per farm, so it needs the farmId copied from the loaded record.
                if (TextUtils.isEmpty(farmId)) {
                    toast("农场获取信息失败");
                    return;
                }
                IntentManager.goChooseLandView(farmId, getContext());
                break;
            case R.id.tv_phenological://生育期
                // Growth stages are listed per land, so a land must be known first.
                if (TextUtils.isEmpty(landId)) {
                    toast("请先选择地块");
                    return;
                }
                IntentManager.goChoosePhenologicalView(landId, getContext());
                break;
            case R.id.tv_start_time:// 开始时间
                DatePickerUtil.chooseDate(getContext(), new ChooseDateListener() {
                    @Override
                    public void chooseDate(String date) {
                        startTime = date;
                        tv_start_time.setText(startTime);
                    }
                });
                break;
            case R.id.tv_end_time://结束时间
                DatePickerUtil.chooseDate(getContext(), new ChooseDateListener() {
                    @Override
                    public void chooseDate(String date) {
                        endTime = date;
                        tv_end_time.setText(endTime);
                    }
                });
                break;
            case R.id.tv_choice_farm_work://选择农事
                IntentManager.goChoiceFarmWorkView(getContext());
                break;
            // Checks run in this order and stop at the first failure with a toast: land, start
            // date, end date, date order, then both work ids.
            case R.id.btn_save:
                if (TextUtils.isEmpty(landId)) {
                    toast("请选择地块");
                    return;
                }
                if (TextUtils.isEmpty(startTime)) {
                    toast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    toast("请选择结束时间");
                    return;
                }
                if (!Strings.isNullOrEmpty(startTime) && !Strings.isNullOrEmpty(endTime)) {
                    // Refused when DataUtil.isDateOneBigger reports the start as later than the
                    // end, as the toast text says.
                    if (DataUtil.isDateOneBigger(startTime, endTime)) {
                        toast("开始时间大于结束时间");
                        return;
                    }
                }
                if (TextUtils.isEmpty(firstWorkId) || TextUtils.isEmpty(secWorkId)) {
                    toast("请选择农事");
                    return;
                }
                // A new params object for each save attempt, so values from an earlier attempt do
                // not carry over.
                addWorkParams = new AddWorkParams();
                // Each child fragment is read according to its type; a child of any other type
                // adds nothing to the params.
                fragments = getChildFragmentManager().getFragments();
                if (fragments != null && !fragments.isEmpty()) {
                    for (Fragment fragment : fragments) {
                        // Pest-control and topdressing forms both use CropProtectionFragment_;
                        // each selected agricultural item is copied field by field into a
                        // PlantSchemeAgriVo, and with a null or empty list the vo list is left
                        // unset.
                        if (fragment instanceof CropProtectionFragment_) {
                            paramAgrc = ((CropProtectionFragment_) fragment).getData();
                            agriculParams = paramAgrc.getAgriculParams();
                            if (agriculParams != null && !agriculParams.isEmpty()) {
                                List<PlantSchemeAgriVo> plantSchemeAgriVos = new ArrayList<>();
                                for (AgriculParam param : agriculParams) {
                                    Agricul agricul = param.getAgricul();
                                    PlantSchemeAgriVo vo = new PlantSchemeAgriVo();
                                    vo.setAgriculturalId(agricul.getId());
                                    vo.setApplicationAmount(agricul.getAmount());
                                    vo.setAgriculturalName(agricul.getName());
                                    vo.setApplicationUnit(agricul.getApplicationUnit());
                                    vo.setEffecConstituent(agricul.getEffecConstituent());
                                    vo.setEffectConsContent(agricul.getEffectConsContent());
                                    vo.setEffecUnit(agricul.getEffecUnit());
                                    plantSchemeAgriVos.add(vo);
                                }
                                addWorkParams.setPlantSchemeAgriVos(plantSchemeAgriVos);
                            }
                            addWorkParams.setAgriculturalName(paramAgrc.getAgriculturalName());
                            addWorkParams.setOperationMethodId(paramAgrc.getOperationMethodId());
                        }
                        // The harvest form contributes amount, sugar degree and operation method.
                        if (fragment instanceof RecoveryFragment_) {
                            paramAgrc = ((RecoveryFragment_) fragment).getData();
                            addWorkParams.setApplicationAmount(paramAgrc.getApplicationAmount());
                            addWorkParams.setSugarDegree(paramAgrc.getSugarDegree());
                            addWorkParams.setOperationMethodId(paramAgrc.getOperationMethodId());
                        }
                        // The base-fertilizer form contributes amount, harvest and unit.
                        if (fragment instanceof FertilizeFragment_) {
                            paramAgrc = ((FertilizeFragment_) fragment).getData();
                            addWorkParams.setApplicationAmount(paramAgrc.getApplicationAmount());
                            addWorkParams.setHarvest(paramAgrc.getHarvest());
                            addWorkParams.setUnit(paramAgrc.getUnit());
                        }
                    }
                }
                // Shared fields are set after the child forms, so they are the same whichever form
                // is shown.
                addWorkParams.setId(editId);
                addWorkParams.setSchemeId(schemeId);
                addWorkParams.setFromSchemeDetailId(fromSchemeDetailId);
                addWorkParams.setServiceCentraId(serviceCentraId);
                addWorkParams.setFarmId(farmId);
                addWorkParams.setLandId(landId);
                addWorkParams.setActivityFirstId(firstWorkId);
                addWorkParams.setActivitySecId(secWorkId);
                addWorkParams.setActivityStartTime(startTime);
                addWorkParams.setActivityEndTime(endTime);
                addWorkParams.setPhenologicalPeriodDetailedId(phenologicalId);
                // The whole params object goes as one JSON string; only success is handled here,
                // by telling other screens to reload and closing the activity.
                OkGoRequest.get().savePlantSchemeModify(JSON.toJSONString(addWorkParams), new DialogCallback(getContext()) {
                    @Override
                    public void onSucess(String data) {
                        toast("修改成功");
                        EventBus.getDefault().post(new RefreshWorkLogEvent());
                        getActivity().finish();
                    }
                });
                break;
        }
    }


    /**
     * A new land replaces landId and its label; the growth stage already chosen is kept as it is.
     */
    @Subscribe
    public void chooseLand(ChooseLandEvent event) {
        WorkLand workLand = event.getWorkLand();
        landId = workLand.getLandId();
        tv_land_name.setText(workLand.getLandName());
    }

    /**
     * Stores the chosen growth stage id for the save and shows its name.
     */
    @Subscribe
    public void choicePhenologicalEvent(ChoicePhenologicalEvent event) {
        phenologicalId = event.getId();
        tv_phenological.setText(event.getName());
    }

    /**
     * The label joins both level names with a comma, for example A and B give "A,B", and the child
     * form is swapped for the new first-level type.
     */
    @Subscribe
    public void selectWorkCate(ChooseWorkEvent event) {
        firWorkCate = event.getFirWorkCate();
        firstWorkId = firWorkCate.getId();
        WorkCate secWorkCate = event.getSecWorkCate();
        secWorkId = secWorkCate.getId();
        tv_choice_farm_work.setText(firWorkCate.getName() + "," + secWorkCate.getName());
        checkWorkView(firWorkCate.getId());
    }

    /**
     * Removes the first child fragment by its tag, then adds the form for workId: 2 and 4 both use
     * CropProtectionFragment_, told apart by the 0 or 1 passed to launch, 5 and 6 get their own
     * forms, and any other id leaves the container empty. workId must parse as an integer, or
     * Integer.valueOf throws.
     */
    private void checkWorkView(String workId) {
        fragments = getChildFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            fragmentTag = fragments.get(0).getTag();
            FragmentsUtils.removeFragment(getChildFragmentManager(), fragmentTag);
        }
        switch (Integer.valueOf(workId)) {
            case 2: // 病虫草害
                FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, CropProtectionFragment_.launch(0, firWorkCate, workDetail), "crop_protection");
                break;
            case 4: // 施肥
                FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, CropProtectionFragment_.launch(1, firWorkCate, workDetail), "fertilization");
                break;
            case 5: // 基肥
                FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, FertilizeFragment_.launch(workDetail), "fertilize");
                break;
            case 6: //采收
                FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, RecoveryFragment_.launch(firWorkCate, workDetail), "recovery");
                break;
        }
    }
}
