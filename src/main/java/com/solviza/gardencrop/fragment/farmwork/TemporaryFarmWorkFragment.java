/*
 * Runs a form for recording an ad-hoc farm work entry: the user picks a farm, land plot,
 * phenological period, executor, start and end dates and a work category, then adds photos or
 * videos and a remark. Picker screens are opened through IntentManager and report back through
 * EventBus events; the @Subscribe methods store the chosen ids in fields and show the names in the
 * text views. Choosing a work category swaps in a child form fragment inside ll_contain, picked by
 * the first-level category id. Saving checks the stored fields in a fixed order and reads values
 * from the child form and the media into AddWorkParams. It then posts that as JSON, announces a
 * log refresh event and finishes the activity. The fragment registers with EventBus in
 * onCreateView and unregisters in onDestroyView.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixvimex.basis.base.FragmentBase;
import com.google.common.base.Strings;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.AddWorkParams;
import com.solviza.gardencrop.bean.Agricul;
import com.solviza.gardencrop.bean.AgriculParam;
import com.solviza.gardencrop.bean.Executor;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.bean.ParamAgrc;
import com.solviza.gardencrop.bean.PlantSchemeAgriVo;
import com.solviza.gardencrop.bean.SavePlantBack;
import com.solviza.gardencrop.bean.WorkCate;
import com.solviza.gardencrop.bean.WorkLand;
import com.solviza.gardencrop.event.ChoiceExecutorEvent;
import com.solviza.gardencrop.event.ChoicePhenologicalEvent;
import com.solviza.gardencrop.event.ChooseFarmEvent;
import com.solviza.gardencrop.event.ChooseLandEvent;
import com.solviza.gardencrop.event.ChooseWorkEvent;
import com.solviza.gardencrop.event.RefreshWorkLogEvent;
import com.solviza.gardencrop.fragment.farmwork.item.CropProtectionFragment_;
import com.solviza.gardencrop.fragment.farmwork.item.FertilizeFragment_;
import com.solviza.gardencrop.fragment.farmwork.item.RecoveryFragment_;
import com.solviza.gardencrop.interfac.ChooseDateListener;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.util.DataUtil;
import com.solviza.gardencrop.util.DatePickerUtil;
import com.solviza.gardencrop.util.FragmentsUtils;
import com.solviza.gardencrop.view.ChoicePhotoView_;
import com.solviza.media.Phoenix.MediaBean;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 临时农事
 */
@EFragment
public class TemporaryFarmWorkFragment extends FragmentBase {

    @ViewById(R.id.tv_choice_farm)
    TextView farmTv;

    @ViewById(R.id.tv_choice_executor)
    TextView executorTv;
    /**
     * Holds the chosen executor's user id, set only by choiceExecutor. It is cleared when a
     * different farm is chosen and must be set before saving.
     */
    private String executorId;
    private Executor executor;

    @ViewById(R.id.tv_end_time)
    TextView endTimeTv;
    /**
     * Date string returned by DatePickerUtil. Save requires both dates and compares them with
     * DataUtil.isDateOneBigger.
     */
    private String endTime;

    @ViewById(R.id.tv_start_time)
    TextView startTimeTv;
    private String startTime;

    @ViewById(R.id.tv_choice_land)
    TextView landTv;
    //子布局fragment
    private List<Fragment> fragments;
    /**
     * Tag of the child fragment that checkWorkView removes before it adds the next form.
     */
    private String fragmentTag;
    //地块
    private String landId;
    private WorkLand workLand;

    @ViewById(R.id.tv_choice_farm_work)
    TextView choiceFarmWorkTv;

    //一级农事
    private WorkCate firWorkCate;
    //二级
    private WorkCate secWorkCate;

    @ViewById(R.id.view_choice_photo)
    ChoicePhotoView_ choicePhotoView;

    @ViewById(R.id.ll_contain)
    LinearLayout containLl;

    @ViewById(R.id.status_detail_et)
    EditText status_detail_et;


    /**
     * Filled from the photo view on save. Saving needs at least one item here.
     */
    private List<MediaBean> mediaList;
    /**
     * Reused for whichever child form's data was read last in the save loop.
     */
    private ParamAgrc paramAgrc;
    private List<AgriculParam> agriculParams;

    /**
     * Built fresh on each save click, so values from an earlier attempt never carry over.
     */
    private AddWorkParams addWorkParams;
    /**
     * Set from the "farm" intent extra or from ChooseFarmEvent. The land picker, the executor
     * picker and save all refuse to proceed while it is null or empty.
     */
    private String farmId;
    private String remarks;

    //物候期
    private String phenologicalId;
    private String phenologicalName;
    @ViewById(R.id.tv_phenological)
    TextView tv_phenological;

    /**
     * Returns the underscore subclass because that class binds the views, attaches the click
     * listeners and calls AfterViews. A plain instance of this class would leave every view field
     * null.
     */
    public static TemporaryFarmWorkFragment launch() {
        TemporaryFarmWorkFragment fragment = new TemporaryFarmWorkFragment_();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here so that events posted by the picker screens reach the @Subscribe
        // methods. This is paired with the unregister call in onDestroyView, so a recreated view
        // registers again.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_temporary_farm_work;
    }

    @Override
    protected void onLoaded() {

    }

    @AfterViews
    public void AfterViews() {
        // When the host passes a Farm under the "farm" extra, it is preselected, and the land and
        // executor pickers work at once.
        if (getIntent() != null) {
            Farm farm = (Farm) getIntent().getSerializableExtra("farm");
            if (farm != null) {
                farmId = farm.getId();
                farmTv.setText(farm.getName());
            }
        }
        // The photo view needs this fragment's child manager to host its upload service.
        choicePhotoView.initUploadImageService(getChildFragmentManager());
    }

    @Click({R.id.tv_choice_farm, R.id.tv_choice_farm_work, R.id.tv_phenological,
            R.id.tv_start_time, R.id.tv_end_time, R.id.tv_choice_land, R.id.tv_choice_executor, R.id.btn_save})
    public void click(View view) {
        // The pickers depend on each other: land and executor need a farm, and the phenological
        // period needs a land plot. A missing prerequisite shows a toast and opens nothing.
        switch (view.getId()) {
            case R.id.tv_choice_farm:
                IntentManager.goChooseFarmView(getContext());
                break;
            case R.id.tv_choice_land:
                if (Strings.isNullOrEmpty(farmId)) {
                    toast("请先选择农场");
                    return;
                }
                IntentManager.goChooseLandView(farmId, getContext());
                break;
            case R.id.tv_phenological:
                if (Strings.isNullOrEmpty(landId)) {
                    toast("请先选择地块");
                    return;
                }
                IntentManager.goChoosePhenologicalView(landId, getContext());
                break;
            case R.id.tv_start_time:
                // The callback stores the picked date string and shows it. The string is later
                // sent unchanged as the activity start time.
                DatePickerUtil.chooseDate(getContext(), new ChooseDateListener() {
                    @Override
                    public void chooseDate(String data) {
                        TemporaryFarmWorkFragment.this.startTime = data;
                        startTimeTv.setText(startTime);
                    }
                });
                break;
            case R.id.tv_end_time:
                DatePickerUtil.chooseDate(getContext(), new ChooseDateListener() {
                    @Override
                    public void chooseDate(String data) {
                        TemporaryFarmWorkFragment.this.endTime = data;
                        endTimeTv.setText(endTime);
                    }
                });
                break;
            case R.id.tv_choice_executor:
                if (Strings.isNullOrEmpty(farmId)) {
                    toast("请先选择农场");
                    return;
                }
                IntentManager.goExecutorView(farmId, getContext());
                break;
            case R.id.tv_choice_farm_work:
                IntentManager.goChoiceFarmWorkView(getContext());
                break;
            case R.id.btn_save:
                //保存
                if (Strings.isNullOrEmpty(farmId)) {
                    toast("请选择农场");
                    return;
                }
                if (Strings.isNullOrEmpty(landId)) {
                    toast("请选择地块");
                    return;
                }
                if (Strings.isNullOrEmpty(startTime)) {
                    toast("请选择开始时间");
                    return;
                }
                if (Strings.isNullOrEmpty(endTime)) {
                    toast("请选择结束时间");
                    return;
                }
                // Both dates are set by this point. The save is refused when the helper reports
                // the start date as later than the end date.
                if (!Strings.isNullOrEmpty(startTime) && !Strings.isNullOrEmpty(endTime) && DataUtil.isDateOneBigger(startTime, endTime)) {
                    toast("开始时间大于结束时间");
                    return;
                }
                if (Strings.isNullOrEmpty(executorId)) {
                    toast("请选择执行人");
                    return;
                }
                // Both levels arrive together in ChooseWorkEvent, so either one being null means
                // no category has been chosen yet.
                if (firWorkCate == null || secWorkCate == null) {
                    toast("请选择农事");
                    return;
                }
                remarks = status_detail_et.getText().toString().trim();
                addWorkParams = new AddWorkParams();
                // Scans every child fragment. The instanceof checks pick out the work form and
                // pass over any other child.
                fragments = getChildFragmentManager().getFragments();
                if (fragments != null && !fragments.isEmpty()) {
                    for (Fragment fragment : fragments) {
                        // The crop protection form serves category ids 2 and 4. Each
                        // AgriculParam's Agricul becomes one PlantSchemeAgriVo, and the Agricul
                        // amount is sent as the application amount. A null or empty list leaves
                        // the scheme list unset, but the name and the operation method are still
                        // copied.
                        if (fragment instanceof CropProtectionFragment_) {
                            paramAgrc = ((CropProtectionFragment_) fragment).getData();
                            agriculParams = paramAgrc.getAgriculParams();
                            if (agriculParams != null && !agriculParams.isEmpty()) {
                                List<PlantSchemeAgriVo> plantSchemeAgriVos = new ArrayList<>();
                                for (AgriculParam agriculParam : agriculParams) {
                                    Agricul agricul = agriculParam.getAgricul();
                                    PlantSchemeAgriVo plantSchemeAgriVo = new PlantSchemeAgriVo();
                                    plantSchemeAgriVo.setAgriculturalId(agricul.getId());
                                    plantSchemeAgriVo.setApplicationAmount(agricul.getAmount());
                                    plantSchemeAgriVo.setAgriculturalName(agricul.getName());
                                    plantSchemeAgriVo.setApplicationUnit(agricul.getApplicationUnit());
                                    plantSchemeAgriVo.setEffecConstituent(agricul.getEffecConstituent());
                                    plantSchemeAgriVo.setEffectConsContent(agricul.getEffectConsContent());
                                    plantSchemeAgriVo.setEffecUnit(agricul.getEffecUnit());
                                    plantSchemeAgriVos.add(plantSchemeAgriVo);
                                }
                                addWorkParams.setPlantSchemeAgriVos(plantSchemeAgriVos);
                            }
                            addWorkParams.setAgriculturalName(paramAgrc.getAgriculturalName());
                            addWorkParams.setOperationMethodId(paramAgrc.getOperationMethodId());
                        }
                        // Recovery form (category 6): sends the amount, the sugar degree and the
                        // operation method.
                        if (fragment instanceof RecoveryFragment_) {
                            paramAgrc = ((RecoveryFragment_) fragment).getData();
                            addWorkParams.setApplicationAmount(paramAgrc.getApplicationAmount());
                            addWorkParams.setSugarDegree(paramAgrc.getSugarDegree());
                            addWorkParams.setOperationMethodId(paramAgrc.getOperationMethodId());
                        }
                        // Fertilize form (category 5): sends the amount, the harvest and the unit.
                        if (fragment instanceof FertilizeFragment_) {
                            paramAgrc = ((FertilizeFragment_) fragment).getData();
                            addWorkParams.setApplicationAmount(paramAgrc.getApplicationAmount());
                            addWorkParams.setHarvest(paramAgrc.getHarvest());
                            addWorkParams.setUnit(paramAgrc.getUnit());
                        }
                    }
                }
                // The farm, land, activity, time, executor and remark fields are set only inside
                // this branch. Without media, nothing is sent and a toast asks for a photo or
                // video.
                mediaList = choicePhotoView.getMediaList();
                if (mediaList != null && !mediaList.isEmpty()) {
                    addWorkParams.setDisplays(mediaList);
                    addWorkParams.setFarmId(farmId);
                    addWorkParams.setLandId(landId);
                    addWorkParams.setActivityFirstId(firWorkCate.getId());
                    addWorkParams.setActivitySecId(secWorkCate.getId());
                    addWorkParams.setActivityStartTime(startTime);
                    addWorkParams.setActivityEndTime(endTime);
                    addWorkParams.setExecutorId(executorId);
                    // The phenological period is not validated, so this may be null when none was
                    // picked.
                    addWorkParams.setPhenologicalPeriodDetailedId(phenologicalId);
                    addWorkParams.setRemarks(remarks);
                    //0 临时农事
                    addWorkParams.setType("0");

                    // The body is AddWorkParams serialized by fastjson. DialogCallback receives
                    // the context, and the success handler below runs when the request succeeds.
                    OkGoRequest.get().execPlantScheme(JSON.toJSONString(addWorkParams), new DialogCallback(getContext()) {
                        @Override
                        public void onSucess(String result) {
                            // The response is parsed as SavePlantBack and sent with code 1 in
                            // RefreshWorkLogEvent to EventBus subscribers. The host activity then
                            // closes.
                            SavePlantBack plantBack = JSON.parseObject(result, SavePlantBack.class);
                            toast("保存成功");
                            //通知刷新日志
                            EventBus.getDefault().post(new RefreshWorkLogEvent(1, plantBack));
                            getActivity().finish();
                        }
                    });
                } else {
                    toast("请添加图片或视频");
                }
                break;
        }
    }

    //选择农场后回调
    @Subscribe
    public void chooseFarmEvent(ChooseFarmEvent event) {
        // Land, phenological period and executor picked under a different previous farm are
        // cleared, since they belong to that farm.
        Farm farm = event.getFarm();
        // nullToEmpty makes the first choice compare "" against the new id. For example, with
        // farmId null, picking farm "7" takes the clearing branch on still-empty fields. Choosing
        // the same farm again keeps the land, period and executor. The work category, the dates
        // and the child form are kept in either case.
        if (!Strings.nullToEmpty(farmId).equals(farm.getId())) {
            landId = null;
            workLand = null;
            landTv.setText("");
            phenologicalId = null;
            phenologicalName = null;
            tv_phenological.setText("");
            executorId = null;
            executor = null;
            executorTv.setText("");
        }
        farmId = farm.getId();
        farmTv.setText(farm.getName());
    }

    //物候期回调
    @Subscribe
    public void choicePhenologicalEvent(ChoicePhenologicalEvent event) {
        // Only the id is sent on save; the name is only shown.
        phenologicalId = event.getId();
        phenologicalName = event.getName();
        tv_phenological.setText(phenologicalName);
    }

    /**
     * 选择执行人回调
     *
     * @param event
     */
    @Subscribe
    public void choiceExecutor(ChoiceExecutorEvent event) {
        // The executor's user id, not its name, is what save sends as executorId.
        executor = event.getExecutor();
        executorId = executor.getUserId();
        executorTv.setText(executor.getExecutorName());
    }

    /**
     * 选择地块后回调
     *
     * @param event
     */
    @Subscribe
    public void chooseLand(ChooseLandEvent event) {
        workLand = event.getWorkLand();
        // landId enables the phenological picker and is sent with the saved entry.
        landId = workLand.getLandId();
        this.landTv.setText(workLand.getLandName());
    }

    /**
     * 选择农事类型回调
     *
     * @param event
     */
    @Subscribe
    public void selectWorkCate(ChooseWorkEvent event) {
        firWorkCate = event.getFirWorkCate();
        secWorkCate = event.getSecWorkCate();
        // Shows both levels as "first,second" before the matching form is loaded.
        choiceFarmWorkTv.setText(firWorkCate.getName() + "," + secWorkCate.getName());
        checkWorkView(firWorkCate.getId());
    }

    /**
     * 根据工序id显示不同的填写表单
     *
     * @param workId
     */
    private void checkWorkView(String workId) {
        // Takes the tag of the first child fragment and removes that fragment before adding the
        // new form.
        fragments = getChildFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            fragmentTag = fragments.get(0).getTag();
            FragmentsUtils.removeFragment(getChildFragmentManager(), fragmentTag);
        }
        // The first-level id must parse as an integer; a non-numeric id makes Integer.valueOf
        // throw. For example, "4" adds the crop protection form in mode 1 tagged "fertilization",
        // and "5" adds FertilizeFragment_. Ids other than 2, 4, 5 and 6 add no form after the
        // removal.
        switch (Integer.valueOf(workId)) {
            case 2:
                FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, CropProtectionFragment_.launch(0, firWorkCate, null), "crop_protection");
                break;
            case 4:
                FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, CropProtectionFragment_.launch(1, firWorkCate, null), "fertilization");
                break;
            case 5:
                FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, new FertilizeFragment_(), "fertilize");
                break;
            case 6:
                FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, RecoveryFragment_.launch(firWorkCate, null), "recovery");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super runs first, then the fragment stops receiving picker events until a new view is
        // created.
        EventBus.getDefault().unregister(this);
    }
}
