/*
 * Screen for carrying out or editing one planned farm task. During injection it asks
 * WorkDetailService for the record named by the intent's id. The doWorkDetail callback copies that
 * record into the fields and labels, then inserts a task-specific child form through
 * checkWorkView. Chooser screens report back through EventBus events that overwrite the matching
 * id and label, so the register call in onCreateView and the unregister call in onDestroyView
 * bracket the whole edit. Saving validates the fields in order, merges child-form data and media
 * into one AddWorkParams, sends it as JSON, and on success posts a refresh event and closes the
 * activity.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixvimex.basis.base.FragmentBase;
import com.google.common.base.Strings;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.activity.farmwork.EditFarmWorkActivity_;
import com.solviza.gardencrop.bean.AddWorkParams;
import com.solviza.gardencrop.bean.Agricul;
import com.solviza.gardencrop.bean.AgriculParam;
import com.solviza.gardencrop.bean.DisplayByType;
import com.solviza.gardencrop.bean.Executor;
import com.solviza.gardencrop.bean.ParamAgrc;
import com.solviza.gardencrop.bean.PlantSchemeAgriVo;
import com.solviza.gardencrop.bean.WorkCate;
import com.solviza.gardencrop.bean.WorkDetail;
import com.solviza.gardencrop.bean.WorkLand;
import com.solviza.gardencrop.event.ChoiceExecutorEvent;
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
import com.solviza.gardencrop.view.ChoicePhotoView_;
import com.solviza.gardencrop.view.TipTextView_;
import com.solviza.gardencrop.view.WorkStandardView_;
import com.solviza.media.Phoenix.MediaBean;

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
 * @description:执行农事
 */
@EFragment
public class EditFarmWorkFragment extends FragmentBase implements WorkDetailService.WorkDetailListener {


    @ViewById(R.id.view_tip_text)
    TipTextView_ view_tip_text;

    /**
     * Loads the plan record; this fragment is set as its listener in AfterInject before the
     * request is issued.
     */
    @Bean
    WorkDetailService workDetailService;
    @ViewById(R.id.tv_land_name)
    TextView tv_land_name;
    @ViewById(R.id.tv_phenological)
    TextView tv_phenological;
    @ViewById(R.id.tv_start_time)
    TextView tv_start_time;
    @ViewById(R.id.tv_end_time)
    TextView tv_end_time;
    @ViewById(R.id.tv_choice_executor)
    TextView tv_choice_executor;
    @ViewById(R.id.tv_choice_farm_work)
    TextView tv_choice_farm_work;
    @ViewById(R.id.view_choice_photo)
    ChoicePhotoView_ choicePhotoView;
    @ViewById(R.id.status_detail_et)
    EditText status_detail_et;
    @ViewById(R.id.tv_executeCondition)
    TextView tv_executeCondition;
    @ViewById(R.id.view_work_standard)
    WorkStandardView_ view_work_standard;


    /**
     * Only set from the loaded record; the land and executor choosers are refused while it is
     * empty.
     */
    private String farmId;
    /**
     * Required before the phenological chooser opens and before saving; chooseLand replaces it.
     */
    private String landId;
    private String phenologicalId;
    private String startTime;
    private String endTime;
    private String executorId;
    private WorkDetail workDetail;
    /**
     * Only assigned by selectWorkCate, so child forms built from the initial load receive null
     * here together with the loaded workDetail.
     */
    private WorkCate firWorkCate;
    /**
     * Ids of the first- and second-level task categories; both must be non-empty to save, and
     * firstWorkId must parse as an integer because checkWorkView passes it to Integer.valueOf.
     */
    private String firstWorkId, secWorkId;
    /**
     * Reused across child forms during save; each form's getData result replaces the previous one.
     */
    private ParamAgrc paramAgrc;
    private AddWorkParams addWorkParams;
    private List<AgriculParam> agriculParams;
    private List<MediaBean> mediaList;

    /**
     * Media from the loaded record, shown in the photo picker; operateDisplays below goes to the
     * work standard view.
     */
    private List<MediaBean> displays;
    private DisplayByType displayByType;
    private List<MediaBean> operateDisplays;

    private String remarks;
    String id;
    /**
     * Snapshot of the child fragments, re-read each time it is used, so it never reflects a stale
     * list.
     */
    private List<Fragment> fragments;
    private String fragmentTag;
    /**
     * Read from the intent extra "type" with default 0, and also forwarded in RefreshWorkLogEvent
     * after a successful save.
     */
    int type;//0 执行  其他 修改

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here so the @Subscribe chooser results reach this fragment; onDestroyView
        // must unregister, or a recreated view would register the same subscriber twice and
        // EventBus would reject it.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onLoaded() {

    }

    @Override
    public int getViewId() {
        return R.layout.fragment_edit_farm_work;
    }

    @AfterViews()
    public void AfterViews() {
        // Runs after the views are bound; type picks between the two titles, and the photo view is
        // handed the child fragment manager before any media is shown.
        if(getIntent() != null){
            type  = getIntent().getIntExtra("type",0);
            ((EditFarmWorkActivity_) getActivity()).setTitle(type == 0 ? "执行农事" : "修改农事");
            choicePhotoView.initUploadImageService(getChildFragmentManager());
            view_tip_text.setContent(getString(R.string.work_tip_text));

        }

    }

    @AfterInject
    public void AfterInject() {
        if(getIntent() != null){
            // This runs before any view exists, while doWorkDetail writes to views, so the flow
            // relies on the result arriving after the views are bound.
            id  = getIntent().getStringExtra("id");
            workDetailService.setWorkDetailListener(this);
            workDetailService.getPlantSchemeExec(id);
        }

    }

    @Override
    public void doWorkDetail(WorkDetail workDetail) {
        // Kept because checkWorkView passes it to every child form it creates.
        this.workDetail = workDetail;
        farmId =  workDetail.getFarmId();
        tv_land_name.setText(workDetail.getLandName());
        landId = workDetail.getLandId();
        tv_phenological.setText(workDetail.getPhenologicalPeriodDetailedName());
        phenologicalId =  workDetail.getPhenologicalPeriodDetailedId();
        tv_start_time.setText(workDetail.getActivityStartTime());
        startTime = workDetail.getActivityStartTime();
        tv_end_time.setText(workDetail.getActivityEndTime());
        endTime = workDetail.getActivityEndTime();
        tv_choice_executor.setText(workDetail.getExecName());
        executorId = workDetail.getExecutorId();
        tv_choice_farm_work.setText(workDetail.getActivityName());
        // Appending an empty string gives the String form that checkWorkView and the save payload
        // both use.
        firstWorkId = workDetail.getActivityFirstId() + "";
        secWorkId = workDetail.getActivitySecId();

        status_detail_et.setText(workDetail.getRemarks());
        displays  = workDetail.getDisplays();
        operateDisplays = workDetail.getOperateDisplays();

        tv_executeCondition.setText(workDetail.getExecuteCondition());
        view_work_standard.setContent(workDetail.getOperationStandard());
        displayByType = workDetail.getDisplayByType();

        // A null list leaves the view untouched instead of clearing it.
        if(displays != null){
            choicePhotoView.setData(displays);
        }
        if(operateDisplays != null){
            view_work_standard.setData(operateDisplays);
        }

        // Builds the child form for the loaded task type; firWorkCate is still null at this point
        // unless a category was chosen first.
        checkWorkView(firstWorkId);
    }



    /**
     * One handler serves every clickable view and branches on the view id.
     */
    @Click({R.id.tv_choice_executor, R.id.tv_choice_farm_work, R.id.tv_land_name, R.id.tv_phenological, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_save})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.tv_phenological:
                if (TextUtils.isEmpty(landId)) {
                    toast("请先选择地块");
                } else {
                    IntentManager.goChoosePhenologicalView(landId, getContext());
                }
                break;
            case R.id.tv_land_name:
                if (TextUtils.isEmpty(farmId)) {
                    toast("农场获取信息失败");
                } else {
                    IntentManager.goChooseLandView(farmId, getContext());
                }
                break;
            case R.id.tv_start_time:
                // The picker writes back through the callback only; the order of the two dates is
                // not checked until save.
                DatePickerUtil.chooseDate(getContext(), new ChooseDateListener() {
                    @Override
                    public void chooseDate(String choiceDate) {
                        startTime = choiceDate;
                        tv_start_time.setText(startTime);
                    }
                });
                break;
            case R.id.tv_end_time:
                DatePickerUtil.chooseDate(getContext(), new ChooseDateListener() {
                    @Override
                    public void chooseDate(String choiceDate) {
                        endTime = choiceDate;
                        tv_end_time.setText(endTime);
                    }
                });
                break;
            case R.id.tv_choice_executor:
                if (TextUtils.isEmpty(farmId)) {
                    toast("农场获取信息失败");
                } else {
                    IntentManager.goExecutorView(farmId, getContext());
                }

                break;
            case R.id.tv_choice_farm_work:
                IntentManager.goChoiceFarmWorkView(getContext());
                break;

            case R.id.btn_save:
                // Checks run in this order and stop at the first failure with a single toast, and
                // the phenological id is never required. Example: with land and start set but end
                // empty, only the end-time toast appears.
                if (TextUtils.isEmpty(landId)) {
                    toast("请选择地块");
                } else if (TextUtils.isEmpty(startTime)) {
                    toast("请选择开始时间");
                } else if (TextUtils.isEmpty(endTime)) {
                    toast("请选择结束时间");
                } else if (!Strings.isNullOrEmpty(startTime) && !Strings.isNullOrEmpty(endTime) && DataUtil.isDateOneBigger(startTime, endTime)) {
                    toast("开始时间大于结束时间");
                } else if (TextUtils.isEmpty(executorId)) {
                    toast("请选择执行人");
                } else if (TextUtils.isEmpty(firstWorkId) || TextUtils.isEmpty(secWorkId)) {
                    toast("请选择农事");
                } else {
                    remarks = status_detail_et.getText().toString().trim();
                    addWorkParams = new AddWorkParams();
                    // Each attached item form contributes its own fields. Crop protection and
                    // recovery forms both set operationMethodId, so if both were present, the
                    // later one in the list would win.
                    fragments = getChildFragmentManager().getFragments();
                    if(fragments != null && !fragments.isEmpty()){
                        for(Fragment fragment : fragments){
                            if(fragment instanceof CropProtectionFragment_){
                                paramAgrc = ((CropProtectionFragment_) fragment).getData();
                                agriculParams = paramAgrc.getAgriculParams();
                                // A null or empty list leaves plantSchemeAgriVos unset instead of
                                // sending an empty list.
                                if(agriculParams != null && !agriculParams.isEmpty()){
                                    List<PlantSchemeAgriVo> plantSchemeAgriVos = new ArrayList<>();
                                    // Each chosen agricultural item becomes one PlantSchemeAgriVo
                                    // that copies its id, amount, name, unit and active-ingredient
                                    // fields.
                                    for(AgriculParam agriculParam : agriculParams){
                                        Agricul agricul  = agriculParam.getAgricul();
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

                            if(fragment instanceof RecoveryFragment_){
                                paramAgrc = ((RecoveryFragment_) fragment).getData();
                                addWorkParams.setApplicationAmount(paramAgrc.getApplicationAmount());
                                addWorkParams.setSugarDegree(paramAgrc.getSugarDegree());
                                addWorkParams.setOperationMethodId(paramAgrc.getOperationMethodId());
                            }

                            if(fragment instanceof FertilizeFragment_){
                                paramAgrc = ((FertilizeFragment_) fragment).getData();
                                addWorkParams.setApplicationAmount(paramAgrc.getApplicationAmount());
                                addWorkParams.setHarvest(paramAgrc.getHarvest());
                                addWorkParams.setUnit(paramAgrc.getUnit());
                            }

                        }

                    }
                    mediaList = choicePhotoView.getMediaList();
                    // At least one photo or video is required; returning here skips the request
                    // but keeps every field, so the user can add media and save again.
                    if(mediaList == null || mediaList.isEmpty()){
                        toast("请添加图片或视频");
                        return;
                    }
                    addWorkParams.setDisplays(mediaList);
                    // id ties the save to the record loaded in AfterInject.
                    addWorkParams.setId(id);
                    addWorkParams.setFarmId(farmId);
                    addWorkParams.setLandId(landId);
                    addWorkParams.setActivityFirstId(firstWorkId);
                    addWorkParams.setActivitySecId(secWorkId);
                    addWorkParams.setActivityStartTime(startTime);
                    addWorkParams.setActivityEndTime(endTime);
                    addWorkParams.setExecutorId(executorId);
                    addWorkParams.setPhenologicalPeriodDetailedId(phenologicalId);
                    addWorkParams.setRemarks(remarks);
                    // Sent as "1" in both modes; the type field only reaches RefreshWorkLogEvent.
                    addWorkParams.setType("1");
                    // The payload is the whole AddWorkParams serialized by fastjson; nothing runs
                    // here on failure beyond what DialogCallback does.
                    OkGoRequest.get().execPlantScheme(JSON.toJSONString(addWorkParams),new DialogCallback(getContext()) {
                        @Override
                        public void onSucess(String data) {
                            toast("保存成功");
                            // Subscribers receive the mode before the activity closes.
                            EventBus.getDefault().post(new RefreshWorkLogEvent(type));
                            getActivity().finish();
                        }
                    });

                }
                break;
        }
    }

    //选择地块
    @Subscribe
    public void chooseLand(ChooseLandEvent chooseLandEvent) {
        // Changing the land does not clear phenologicalId, so a stage picked for the previous land
        // stays until another is chosen.
        WorkLand workLand = chooseLandEvent.getWorkLand();
        landId = workLand.getLandId();
        tv_land_name.setText(workLand.getLandName());
    }

    //选择物候期
    @Subscribe
    public void choicePhenologicalEvent(ChoicePhenologicalEvent choicePhenologicalEvent) {
        phenologicalId = choicePhenologicalEvent.getId();
        tv_phenological.setText(choicePhenologicalEvent.getName());
    }

    //选择执行人
    @Subscribe
    public void choiceExecutor(ChoiceExecutorEvent choiceExecutorEvent) {
        Executor executor = choiceExecutorEvent.getExecutor();
        executorId = executor.getUserId();
        tv_choice_executor.setText(executor.getExecutorName());
    }

    /**
     * Replaces both category ids, labels the choice as "first,second" and swaps the child form to
     * match the new first-level id.
     */
    @Subscribe
    public void selectWorkCate(ChooseWorkEvent chooseWorkEvent) {
        firWorkCate = chooseWorkEvent.getFirWorkCate();
        firstWorkId = firWorkCate.getId();
        WorkCate secWorkCate = chooseWorkEvent.getSecWorkCate();
        secWorkId = secWorkCate.getId();
        tv_choice_farm_work.setText(firWorkCate.getName() + "," + secWorkCate.getName());
        checkWorkView(firWorkCate.getId());
    }

    /**
     * Replaces the task form under ll_contain: item forms already attached are removed, then one
     * is added by numeric id. Example: "4" adds CropProtectionFragment_ in mode 1 tagged
     * "fertilization", and "5" adds FertilizeFragment_. Any id other than 2, 4, 5 or 6 leaves no
     * form, and a non-numeric id makes Integer.valueOf throw NumberFormatException.
     */
    private void checkWorkView(String workId) {
        fragments = getChildFragmentManager().getFragments();

        //添加新的Fragment前移除旧的fragment
        if(fragments != null && !fragments.isEmpty()){
            // Only item form children are removed, each looked up by its tag.
            for(Fragment fragment : fragments){
                if(fragment instanceof CropProtectionFragment_ || fragment instanceof FertilizeFragment_ || fragment instanceof RecoveryFragment_){
                    fragmentTag = fragment.getTag();
                    FragmentsUtils.removeFragment(getChildFragmentManager(),fragmentTag);
                }
            }

        }
        switch (Integer.valueOf(workId)) {
            case 2:
                FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, CropProtectionFragment_.launch(0, firWorkCate,workDetail), "crop_protection");
                break;
            case 4:
                FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, CropProtectionFragment_.launch(1, firWorkCate,workDetail), "fertilization");
                break;
            case 5:
                FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, FertilizeFragment_.launch(workDetail),   "fertilize");
                break;
            case 6:
                FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, RecoveryFragment_.launch(firWorkCate,workDetail), "recovery");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering ends chooser-event delivery together with the view; events posted after
        // this are not received.
        EventBus.getDefault().unregister(this);
    }
}
