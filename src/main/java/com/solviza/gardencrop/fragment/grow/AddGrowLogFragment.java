/*
 * Builds the form for adding or editing a grow log: crop, land, record time, phenological stage,
 * plant parts, and three numbered entries that each hold description or sample rows plus media.
 * Picker screens opened from click report back through EventBus events handled by the @Subscribe
 * methods, which only arrive between onCreateView and onDestroyView. In edit mode AfterViews loads
 * a GrowLogDetail from the intent and initEditData parses each entry's JSON into the per-slot
 * lists. saveClick validates the fields, packs the three slots with dealParamData into a JSON
 * array, and then sends either an update or a save request.
 */
package com.solviza.gardencrop.fragment.grow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixvimex.basis.base.FragmentBase;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.activity.grow.AddGrowLogActivity_;
import com.solviza.gardencrop.bean.Agricul;
import com.solviza.gardencrop.bean.AgriculCate;
import com.solviza.gardencrop.bean.GrowLogDesc;
import com.solviza.gardencrop.bean.GrowLogDetail;
import com.solviza.gardencrop.bean.GrowLogJson;
import com.solviza.gardencrop.bean.LandCrop;
import com.solviza.gardencrop.bean.MergeDescSampleJson;
import com.solviza.gardencrop.bean.Part;
import com.solviza.gardencrop.bean.PartDesc;
import com.solviza.gardencrop.bean.UrlJson;
import com.solviza.gardencrop.event.ChoiceCropEvent;
import com.solviza.gardencrop.event.ChoicePartEvent;
import com.solviza.gardencrop.event.ChoicePhenologicalEvent;
import com.solviza.gardencrop.event.EditPartDescEvent;
import com.solviza.gardencrop.event.LandCropEvent;
import com.solviza.gardencrop.event.RefreshGrowLogEvent;
import com.solviza.gardencrop.interfac.ChooseDateListener;
import com.solviza.gardencrop.interfac.ChooseTimeListener;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.util.DatePickerUtil;
import com.solviza.gardencrop.view.TipTextView_;
import com.solviza.media.Phoenix.MediaBean;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class AddGrowLogFragment extends FragmentBase {
    @ViewById(R.id.tv_choice_crop)
    TextView choiceCropTv;
    @ViewById(R.id.tv_choice_land)
    TextView landTv;
    @ViewById(R.id.tv_record_time)
    TextView recordTimeTv;
    @ViewById(R.id.tv_phenological)
    TextView phenologicalTv;
    @ViewById(R.id.tv_choice_part)
    TextView partTv;
    @ViewById(R.id.tv_sample_one)
    TextView tv_sample_one;
    @ViewById(R.id.tv_sample_two)
    TextView tv_sample_two;
    @ViewById(R.id.tv_sample_thr)
    TextView tv_sample_thr;
    @ViewById(R.id.view_tip_text)
    TipTextView_ view_tip_text;
    @ViewById(R.id.plan_name_tv)
    TextView farmNameTv;

    private Agricul agricul;
    private AgriculCate agriculCate;
    /**
     * Selected ids are sent in the save request; plantPartId holds every chosen part id joined by
     * commas, and an empty plantPartId blocks both the entry screens and saving.
     */
    private String cropId, landId, recordTime, phenologicalId, plantPartId;
    private List<Part> parts;
    private LandCrop landCrop;
    private String fragTag;//标识fragment
    private String farmId;
    private String farmName;
    private String partName;
    private String growLogJson;
    /**
     * Set once in AfterViews from whether a GrowLogDetail extra exists; it decides the title, the
     * name shown, and whether saveClick updates or creates.
     */
    private boolean isEdit = false;
    private GrowLogDetail growLogDetail;

    @Override
    public int getViewId() {
        return R.layout.fragment_add_grow_log;
    }

    @Override
    protected void onLoaded() {
    }

    @AfterViews
    public void AfterViews() {
        // Without an intent, farmId stays null and the form opens in add mode, so saveClick stops
        // at the empty-farm toast.
        if (getIntent() != null) {
            farmId = getIntent().getStringExtra("farmId");
            farmName = getIntent().getStringExtra("farmName");
            growLogDetail = (GrowLogDetail) getIntent().getSerializableExtra("growLogDetail");
        }
        // The next line casts the host to AddGrowLogActivity_, so this fragment must be shown
        // inside that activity or the cast throws.
        isEdit = growLogDetail != null;
        ((AddGrowLogActivity_) getActivity()).setTitle(isEdit ? "编辑生长日志" : "添加生长日志");
        farmNameTv.setText(isEdit ? growLogDetail.getName() : farmName);
        initEditData();
    }

    /**
     * 初始化编辑数据
     */
    private void initEditData() {
        if (isEdit) {
            // The farm id from the extra is replaced by the log's own farm id, so edits are saved
            // against the farm stored in the log.
            farmId = growLogDetail.getFarmId();
            cropId = growLogDetail.getCropCode();
            choiceCropTv.setText(growLogDetail.getCropName());
            landId = growLogDetail.getLandId();
            landTv.setText(growLogDetail.getLandName());
            recordTime = growLogDetail.getRecordTime();
            recordTimeTv.setText(recordTime);
            phenologicalId = growLogDetail.getPhenophaseId();
            phenologicalTv.setText(growLogDetail.getPhenophase());
            plantPartId = growLogDetail.getPlantPartId();
            partTv.setText(growLogDetail.getPlantPartName());
            List<GrowLogDesc> growLogDescs = growLogDetail.getGrowLogDesc();
            if (growLogDescs != null && !growLogDescs.isEmpty()) {
                for (GrowLogDesc growLogDesc : growLogDescs) {
                    // Only orders 1 to 3 map to a slot; an entry with any other order is skipped,
                    // and it is dropped on the next save.
                    int order = growLogDesc.getOrder();
                    String mergeDescSampleJson = growLogDesc.getMergeDescSampleJson();
                    if (!TextUtils.isEmpty(mergeDescSampleJson)) {
                        String recordPlace = growLogDesc.getRecordPlace();
                        switch (order) {
                            case 1:
                                initDescSample(recordPlace, mergeDescSampleJson, onePartDescs, tv_sample_one);
                                break;
                            case 2:
                                initDescSample(recordPlace, mergeDescSampleJson, twoPartDescs, tv_sample_two);
                                break;
                            case 3:
                                initDescSample(recordPlace, mergeDescSampleJson, thrPartDescs, tv_sample_thr);
                                break;
                        }
                    }
                    String urlJson = growLogDesc.getUrlJson();
                    if (!TextUtils.isEmpty(urlJson)) {
                        switch (order) {
                            case 1:
                                initMedias(urlJson, oneMedias);
                                break;
                            case 2:
                                initMedias(urlJson, twoMedias);
                                break;
                            case 3:
                                initMedias(urlJson, thrMedias);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化描述和样品数据
     *
     * @param recordPlace
     * @param descSample
     * @param partDescs
     * @param tv_sample
     */
    private void initDescSample(String recordPlace, String descSample, List<PartDesc> partDescs, TextView tv_sample) {
        // Each slot's rows are rebuilt from the stored JSON, so a slot's list reflects only the
        // last entry with that order.
        List<MergeDescSampleJson> parseArray = JSON.parseArray(descSample, MergeDescSampleJson.class);
        partDescs.clear();
        // The record place is stored as a pseudo-row with id -1 at the head of the list, and
        // dealParamData later turns it back into the recordPlace field.
        if (!Strings.isNullOrEmpty(recordPlace))
            partDescs.add(0, new PartDesc(-1, -1, "记录位置", recordPlace));
        if (parseArray != null && !parseArray.isEmpty()) {
            for (MergeDescSampleJson me : parseArray) {
                // Rows with an empty value are skipped, so they vanish from the count and from the
                // next save.
                if (!Strings.isNullOrEmpty(me.getPlantPartValue())) {
                    partDescs.add(new PartDesc(me.getPlantPartDetailId(), me.getPlantPartId(), me.getPlantPartValue()));
                }
            }
        }
        // The count includes the record-place row, so a record place plus two non-empty values
        // shows 3项.
        tv_sample.setText(partDescs.size() + "项");
    }

    /**
     * 初始化图片和视频数据
     *
     * @param urls
     * @param mediaBeans
     */
    private void initMedias(String urls, List<MediaBean> mediaBeans) {
        List<MediaBean> parseArray = JSON.parseArray(urls, MediaBean.class);
        // If parsing yields null, the slot's existing media are kept rather than cleared.
        if (parseArray != null) {
            mediaBeans.clear();
            mediaBeans.addAll(parseArray);
        }
    }

    /**
     * The slot lists are the same objects handed to the entry screen and refilled by
     * editPartDescEvent, so each slot keeps one list for the fragment's lifetime.
     */
    private List<String> partIds = new ArrayList<>();
    private List<String> partNames = new ArrayList<>();
    private List<PartDesc> onePartDescs = new ArrayList<>();
    private List<PartDesc> twoPartDescs = new ArrayList<>();
    private List<PartDesc> thrPartDescs = new ArrayList<>();
    private List<MediaBean> oneMedias = new ArrayList<>();
    private List<MediaBean> twoMedias = new ArrayList<>();
    private List<MediaBean> thrMedias = new ArrayList<>();
    /**
     * Rebuilt from scratch on every save, so a retried save does not repeat entries.
     */
    private List<GrowLogJson> growLogJsons = new ArrayList<>();

    /**
     * Sets the tip text independently of the edit-data setup in AfterViews.
     */
    @AfterViews
    public void initView() {
        view_tip_text.setContent(getString(R.string.grow_log_tip_text));
    }

    /**
     * Opening an entry screen requires chosen parts, because the screen receives plantPartId; the
     * result comes back as an EditPartDescEvent carrying the same index.
     */
    private void intentToAddItemView(int index, List<PartDesc> partDescs, List<MediaBean> mediaBeans) {
        if (TextUtils.isEmpty(plantPartId)) {
            toast("请先选择部位");
        } else {
            IntentManager.goAddGrowLogItemView(plantPartId, index, partDescs, mediaBeans, getContext());
        }
    }

    @Click({R.id.tv_choice_crop, R.id.tv_choice_land, R.id.tv_record_time,
            R.id.tv_phenological, R.id.tv_choice_part, R.id.tv_sample_one, R.id.tv_sample_two, R.id.tv_sample_thr})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_choice_crop:
                IntentManager.goChoiceCropView(farmId, getContext());
                break;
            case R.id.tv_choice_land:
                IntentManager.goChoiceLandView(farmId, cropId, getContext());
                break;
            case R.id.tv_record_time:
                DatePickerUtil.chooseDate(getContext(), new ChooseDateListener() {
                    @Override
                    public void chooseDate(String date) {
                        DatePickerUtil.chooseTime(getContext(), new ChooseTimeListener() {
                            @Override
                            public void chooseTime(String time) {
                                // The date picker opens the time picker, and recordTime is set
                                // only after both choices, joined by a single space.
                                recordTime = date + " " + time;
                                recordTimeTv.setText(recordTime);
                            }
                        });
                    }
                });
                break;
            case R.id.tv_phenological:
                // The phenological picker needs a crop id, which comes from either the crop picker
                // or the land picker.
                if (TextUtils.isEmpty(cropId)) {
                    toast("请先选择作物");
                } else {
                    IntentManager.goChoicePhenologicalView(cropId, getContext());
                }
                break;
            case R.id.tv_choice_part:
                // The previously chosen parts, or null before any choice, are handed to the part
                // picker along with the farm id.
                IntentManager.goChoicePartView(farmId, parts, getContext());
                break;
            case R.id.tv_sample_one:
                //添加第一项
                intentToAddItemView(1, onePartDescs, oneMedias);
                break;
            case R.id.tv_sample_two:
                //添加第二项
                intentToAddItemView(2, twoPartDescs, twoMedias);
                break;
            case R.id.tv_sample_thr:
                //添加第三项
                intentToAddItemView(3, thrPartDescs, thrMedias);
                break;
        }
    }

    @Subscribe
    public void choiceCropEvent(ChoiceCropEvent event) {
        cropId = event.getCropId();
        choiceCropTv.setText(event.getCropName());
    }

    @Subscribe
    public void choicePheEvent(ChoicePhenologicalEvent event) {
        phenologicalId = event.getId();
        phenologicalTv.setText(event.getName());
    }

    @Subscribe
    public void choiceLandEvent(LandCropEvent event) {
        // Picking a land also replaces the crop id and crop label with that land's crop,
        // overriding an earlier crop choice.
        landCrop = event.getLandCrop();
        landId = landCrop.getLandId();
        cropId = landCrop.getCropsTypeId();
        choiceCropTv.setText(landCrop.getCrop());
        landTv.setText(landCrop.getLandName());
    }

    @Subscribe
    public void choicePartEvent(ChoicePartEvent event) {
        parts = event.getParts();
        // A null part list is ignored and the previous selection remains; otherwise both lists are
        // cleared first, so the joined strings reflect only the latest choice.
        if (parts != null) {
            partIds.clear();
            partNames.clear();
            for (Part part : parts) {
                partIds.add(part.getId());
                partNames.add(part.getPlantPartName());
            }
            // For example, parts with ids 7 and 9 give plantPartId "7,9", and their names are
            // joined the same way for the label.
            plantPartId = Joiner.on(",").join(partIds);
            partName = Joiner.on(",").join(partNames);
            partTv.setText(partName);
        }
    }

    /**
     * 编辑或添加描述和样品信息
     *
     * @param event
     */
    @Subscribe
    public void editPartDescEvent(EditPartDescEvent event) {
        // The event's lists replace the slot's contents in place, so the lists shared with the
        // entry screen stay the same objects; an index outside 1 to 3 is ignored.
        switch (event.getIndex()) {
            case 1:
                onePartDescs.clear();
                onePartDescs.addAll(event.getPartDescs());
                oneMedias.clear();
                oneMedias.addAll(event.getMediaBeans());
                tv_sample_one.setText(onePartDescs.size() + "项");
                break;
            case 2:
                twoPartDescs.clear();
                twoPartDescs.addAll(event.getPartDescs());
                twoMedias.clear();
                twoMedias.addAll(event.getMediaBeans());
                tv_sample_two.setText(twoPartDescs.size() + "项");
                break;
            case 3:
                thrPartDescs.clear();
                thrPartDescs.addAll(event.getPartDescs());
                thrMedias.clear();
                thrMedias.addAll(event.getMediaBeans());
                tv_sample_thr.setText(thrPartDescs.size() + "项");
                break;
        }
    }

    public void saveClick() {
        // Checks run in this order and stop at the first missing field; the phenological id is not
        // checked and is passed along as it is.
        if (TextUtils.isEmpty(farmId)) {
            toast("农场不能为空");
        } else if (TextUtils.isEmpty(cropId)) {
            toast("请选择作物");
        } else if (TextUtils.isEmpty(landId)) {
            toast("请选择地块");
        } else if (TextUtils.isEmpty(recordTime)) {
            toast("请选择记录时间");
        } else if (TextUtils.isEmpty(plantPartId)) {
            toast("请选择部位");
        } else {
            growLogJsons.clear();
            // Slots are packed in order 1, 2, 3, and any slot with neither rows nor media adds
            // nothing to the array.
            dealParamData(1, onePartDescs, oneMedias);
            dealParamData(2, twoPartDescs, twoMedias);
            dealParamData(3, thrPartDescs, thrMedias);
            growLogJson = JSON.toJSONString(growLogJsons);
            if (isEdit) {
                // Edit mode updates the existing log by its id, while add mode creates a new one;
                // both send the same fields and the same JSON.
                OkGoRequest.get().updateGrowLog(growLogDetail.getId(), farmId, landId, cropId,
                        phenologicalId, recordTime, plantPartId, growLogJson, new DialogCallback(getContext()) {
                            @Override
                            public void onSucess(String data) {
                                AddGrowLogFragment.this.toast("修改成功");
                                // On success, a refresh event is posted for other subscribers
                                // before the host activity is finished.
                                EventBus.getDefault().post(new RefreshGrowLogEvent());
                                AddGrowLogFragment.this.getActivity().finish();
                            }
                        });
            } else {
                OkGoRequest.get().saveGrowLog(farmId, landId, cropId, phenologicalId, recordTime
                        , plantPartId, growLogJson, new DialogCallback(getContext()) {
                            @Override
                            public void onSucess(String data) {
                                AddGrowLogFragment.this.toast("保存成功");
                                EventBus.getDefault().post(new RefreshGrowLogEvent());
                                AddGrowLogFragment.this.getActivity().finish();
                            }
                        });
            }
        }
    }

    /**
     * Converts one slot into a GrowLogJson: the id -1 row becomes recordPlace and every other row
     * becomes a MergeDescSampleJson.
     */
    private void dealParamData(int index, List<PartDesc> partDescs, List<MediaBean> mediaBeans) {
        GrowLogJson growLogJson = new GrowLogJson();
        List<MergeDescSampleJson> mergeList = null;
        if (!partDescs.isEmpty()) {
            mergeList = new ArrayList<>();
            for (int i = 0; i < partDescs.size(); i++) {
                PartDesc partDesc = partDescs.get(i);
                // If more than one row has id -1, the last one wins, since each one overwrites
                // recordPlace.
                if (partDesc.getId() == -1) {
                    growLogJson.setRecordPlace(partDesc.getPlantPartValue());
                } else {
                    mergeList.add(new MergeDescSampleJson(partDesc.getPlantPartValue(), partDesc.getId(), partDesc.getPlantPartId()));
                }
            }
            // A slot holding only a record place still gets an empty, non-null merge list, so it
            // is kept and sent with its order.
            growLogJson.setMergeDescSampleJson(mergeList);
        }
        List<UrlJson> urlList = null;
        // Only the URL and type of each media item are sent.
        if (!mediaBeans.isEmpty()) {
            urlList = new ArrayList<>();
            for (MediaBean mediaBean : mediaBeans) {
                urlList.add(new UrlJson(mediaBean.getUrl(), mediaBean.getUrlType()));
            }
            growLogJson.setUrlJson(urlList);
        }
        // For example, a slot with no rows and one image is still added with its order, while a
        // slot with neither rows nor media is left out entirely.
        if (mergeList != null || urlList != null) {
            growLogJson.setOrder(index);
            growLogJsons.add(growLogJson);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here pairs with unregistering in onDestroyView, so picker results only
        // reach the fragment while its views exist to show them.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
