/*
 * Shows a farmer's profile loaded from the server and works in one of two modes, chosen by the
 * optional "id" extra. With no id, the user edits their own name and introduction and the right
 * button saves them. With an id, the fields are read-only and the right button opens an approve or
 * reject dialog. setView picks the mode and starts getFarmerInfo, and fillData parses the response
 * into the shared farmer field and fills the views. Right-button taps do nothing until farmer is
 * set, and both the save path and the review path finish the screen on success.
 */
package com.solviza.gardencrop.activity.my;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.jakewharton.rxbinding2.view.RxView;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Farmer;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.util.ViewUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class FarmerInfoActivity extends BaseTitleActivity {

    @Bind(R.id.tv_farm)
    TextView tvFarm;
    @Bind(R.id.tv_farm_type)
    TextView tvFarmType;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_role)
    TextView tvRole;
    @Bind(R.id.tv_duty)
    TextView tvDuty;
    @Bind(R.id.et_introduce)
    EditText etIntroduce;
    @Bind(R.id.ll_duty)
    LinearLayout ll_duty;
    /**
     * Null or empty selects own-profile mode; any other value selects review mode and is also sent
     * to getFarmerInfo.
     */
    private String id;
    /**
     * Stays null until fillData gets a non-empty response; the tap handler and checkFarmer depend
     * on it being set.
     */
    private Farmer farmer;

    /**
     * Each call subscribes to clicks on the button again; throttleFirst lets the first tap in each
     * two-second window through and drops the rest.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        // Throttle repeated taps on the right button
        RxView.clicks(forwardView).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object object) {
                // Taps that arrive before the profile has loaded are ignored.
                if(farmer!=null) {
                    // Own-profile mode saves the edits; review mode asks the reviewer to decide.
                    if (TextUtils.isEmpty(id)) {
                        updataFarmer();
                    } else {
                        showCheckDialog();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // The subscription replaces the title bar's listener; the tap that made it is passed on to it.
        forwardView.performClick();

    }

    @Override
    protected void setView() {
        setContentView(R.layout.act_farmer_info);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // An absent key gives null, which the isEmpty checks below treat the same as an empty
            // id.
            id = bundle.getString("id");
        }
        if (TextUtils.isEmpty(id)) {
            setTitle("个人资料");
            showRightButton(true, "保存");
        } else {
            setTitle("农场身份认证");
            showRightButton(true, "审核");
        }
        // The title and button are set before the fetch starts; the response fills the views
        // later, in fillData.
        getFarmerInfo();
    }


    public void getFarmerInfo() {
        OkGoRequest.get().getFarmerInfo(id, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                fillData(data);
            }
        });
    }

    /**
     * An empty response leaves both farmer and the views as they were, so the right button stays
     * inert.
     */
    private void fillData(String data) {
        if (!TextUtils.isEmpty(data)) {
            farmer = JSON.parseObject(data, Farmer.class);
            tvFarm.setText(farmer.farmName);
            // "0" is shown as a demonstration garden; any other value, including null, is shown as
            // a customer farm.
            if(TextUtils.equals("0",farmer.farmType)){
                tvFarmType.setText("示范园");
            }else{
                tvFarmType.setText("客户农场");
            }
            etName.setText(farmer.name);
            tvMobile.setText(farmer.mobile);
            // Role "2" is shown as farm owner and hides the duty row; any other role is shown as
            // farm staff and keeps the row.
            if(TextUtils.equals("2",farmer.roleId)){
                tvRole.setText("农场主");
                ll_duty.setVisibility(View.GONE);
            }else{
                tvRole.setText("农场人员");
            }
            tvDuty.setText(farmer.jobDuty);
            // A blank introduction is displayed as a single space rather than as empty text.
            if(TextUtils.isEmpty(farmer.selfIntroduce)){
                etIntroduce.setText(" ");
            }else{
                etIntroduce.setText(farmer.selfIntroduce);
            }

            // In own mode only statuses "1" and "3" add a review note to the title. In review mode
            // the two editable fields are locked instead.
            if (TextUtils.isEmpty(id)) {
                if (TextUtils.equals("1", farmer.status)) {
                    setTitle("个人资料--" + "您的信息正在审核");
                } else if (TextUtils.equals("3", farmer.status)) {
                    setTitle("个人资料--" + "未通过审核");
                }
            }else{
                ViewUtil.setEdit(etIntroduce,false);
                ViewUtil.setEdit(etName,false);
            }

        }
    }

    /**
     * "Pass" sends flag "1" and "reject" sends flag "0"; closing the dialog any other way sends
     * nothing.
     */
    public void showCheckDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("审核农场人员")
                .setMessage("是否通过审核？")
                .setPositiveButton("通过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkFarmer("1");
                    }
                })
                .setNegativeButton("不通过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkFarmer("0");
                    }
                }).show();
    }

    public void checkFarmer(String flag) {
        // farmer is non-null here because the only caller, the tap handler, checks it first; on
        // success the screen toasts and closes.
        OkGoRequest.get().checkFarmer(farmer.id,flag, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                showToast("操作成功");
                finish();
            }
        });
    }

    /**
     * Status "1" means a review is pending, so edits are refused with a toast and nothing is sent.
     */
    public void updataFarmer() {
        if(farmer!=null){
            if(TextUtils.equals("1",farmer.status)){
                showToast("您的信息正在审核");
            }else {
                String name = ViewUtil.getEditTextString(etName);
                String introduce = ViewUtil.getEditTextString(etIntroduce);
                farmer.name=name;
                farmer.selfIntroduce=introduce;
                // The whole farmer object is sent, including the fields this screen never edits,
                // with name and introduction replaced by the current field text.
                String json= JSON.toJSONString(farmer);
                OkGoRequest.get().updateFarmer(json, new DialogCallback(getContext()) {
                    @Override
                    public void onSucess(String data) {
                        showToast("更新成功");
                        finish();
                    }
                });
            }
        }
    }
}
