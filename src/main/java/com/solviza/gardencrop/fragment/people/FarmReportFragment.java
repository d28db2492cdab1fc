/*
 * Collects a farm condition report and submits it to the server as JSON. The report holds place,
 * crop, date and description, plus an optional farm-work type and photos. The date comes from a
 * date-picker callback. The type arrives as an AgricultureTypeEvent from the type picker, which is
 * why the fragment registers on EventBus in onCreateView and unregisters in onDestroyView.
 * submitClick, called from outside this class, reads and trims the text fields and checks the four
 * required values in order. The first missing value is reported as a toast. Only when all four are
 * present does addFarmReport build a ReportParam, post it, and finish the activity on success.
 */
package com.solviza.gardencrop.fragment.people;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.AgriculturalType;
import com.solviza.gardencrop.bean.ReportParam;
import com.solviza.gardencrop.event.AgricultureTypeEvent;
import com.solviza.gardencrop.interfac.ChooseDateListener;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.util.DatePickerUtil;
import com.solviza.gardencrop.view.ChoicePhotoView_;
import com.solviza.gardencrop.widget.EditTextWithDel;
import com.solviza.media.Phoenix.MediaBean;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 上报
 *
 */
@EFragment
public class FarmReportFragment extends BaseFragment {

    @ViewById(R.id.et_place) EditTextWithDel et_place;
    @ViewById(R.id.et_crop) EditTextWithDel et_crop;
    @ViewById(R.id.tv_start_time) TextView tv_start_time;
    @ViewById(R.id.status_detail_et) EditText status_detail_et;
    @ViewById(R.id.view_choice_photo) ChoicePhotoView_ choicePhotoView;
    @ViewById(R.id.tv_agricultural_type) TextView tv_agricultural_type;
    //提交上报
    private String place;
    private String crop;
    /**
     * Set only by the date picker and never read back from the view, so it stays null until a date
     * is chosen, and validation then rejects the report.
     */
    private String time;
    private String status;
    private ReportParam param;
    private List<MediaBean> mediaList;
    private AgriculturalType agriculturalType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is paired with unregister in onDestroyView, so the type event is received
        // only while the view exists. EventBus throws if the same object is registered twice
        // without unregistering.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_farm_report;
    }

    @AfterViews
    public void initView(){
        // Runs after injection, because choicePhotoView is null before then; the photo view gets
        // the child fragment manager for its picker dialog.
        choicePhotoView.initUploadImageService(getChildFragmentManager());
    }


    @Override
    protected void onLoaded() {

    }


    @Click(value = {R.id.tv_start_time,R.id.tv_agricultural_type})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                DatePickerUtil.chooseDate(getContext(), new ChooseDateListener() {
                    @Override
                    public void chooseDate(String date) {
                        time = date;
                        tv_start_time.setText(time);
                    }
                });
                break;
            case R.id.tv_agricultural_type:
                // The chosen type comes back later through agricultureTypeEvent, not as a return
                // value here.
                IntentManager.goAgriculturalTypeView(getContext());
                break;
        }
    }

    public void submitClick(){
        place = et_place.getText().toString().trim();
        crop = et_crop.getText().toString().trim();
        status = status_detail_et.getText().toString().trim();
        // The checks run in field order, so with both place and crop empty only "请输入地点" is shown.
        if (TextUtils.isEmpty(place)){
            toast("请输入地点");
        }else if (TextUtils.isEmpty(crop)){
            toast("请输入作物");
        }else if (TextUtils.isEmpty(time)){
            toast("请输入时间");
        }else if (TextUtils.isEmpty(status)){
            toast("请输入农情描述");
        }else {
            //上传数据
            addFarmReport();
        }
    }

    //提交上报数据
    private void addFarmReport() {
        param = new ReportParam();
        param.setAddress(place);
        param.setCrop(crop);
        param.setHappenTime(time);
        param.setDescription(status);
        // The type is optional; when none was picked, the agricultural id is left unset on the
        // param.
        if (agriculturalType != null){
            param.setAgriculturalId(agriculturalType.getId());
        }
        mediaList = choicePhotoView.getMediaList();
        // Photos are optional as well; an empty selection leaves displays unset instead of sending
        // an empty list.
        if (mediaList != null && !mediaList.isEmpty()) {
            //有添加图片的情况下才设置
            param.setDisplays(mediaList);
        }
        // The whole ReportParam is serialized with fastjson into a single JSON string for the
        // request.
        OkGoRequest.get().addFarmReport(JSON.toJSONString(param), new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                toast("上报成功");
                getActivity().finish();
            }
        });
    }

    @Subscribe
    public void agricultureTypeEvent (AgricultureTypeEvent event){
        agriculturalType = event.getAgriculturalType();
        // Shows the picked type's name; a later pick replaces both the stored type and the label.
        tv_agricultural_type.setText(agriculturalType.getAgriculturalName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
