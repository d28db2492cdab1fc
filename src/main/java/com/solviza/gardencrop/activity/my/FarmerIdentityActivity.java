/*
 * Gathers a farm identity submission. The farm name and type come from an embedded
 * FarmerIdentityFragment, and the person's name, role, duty and self-introduction come from this
 * screen's own fields. A right-button tap runs check and then identityFarmer, which posts the
 * values as JSON. When a User comes back, it is saved through UserManager and its checkStatus is
 * shown in a dialog that cannot be cancelled. roleId is set only by the role dialog, so nothing is
 * submitted until a role is picked.
 */
package com.solviza.gardencrop.activity.my;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.User;
import com.solviza.gardencrop.dialog.SimpleSingleChoiceDialog;
import com.solviza.gardencrop.fragment.my.FarmerIdentityFragment;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.util.ViewUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FarmerIdentityActivity extends BaseTitleActivity {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_role)
    TextView tvRole;
    @Bind(R.id.et_duty)
    EditText etDuty;
    @Bind(R.id.et_introduce)
    EditText etIntroduce;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.ll_duty)
    LinearLayout llDuty;
    /**
     * The order matters, because the role dialog maps index 0 to roleId "3" and index 1 to roleId
     * "2".
     */
    private String[] roles = {"农场人员", "农场主"};
    private String name;
    private String duty;
    private String introduce;
    /**
     * Stays null until a role is chosen, and check treats null as missing.
     */
    private String roleId;
    /**
     * If the intent has no extras this stays null, and JSONObject.put with a null value then
     * leaves the mobile key out of the request.
     */
    private String mobile;
    /**
     * Found in setView; check and identityFarmer read the farm name and type from it.
     */
    private FarmerIdentityFragment farmerIdentityFragment;

    /**
     * The fragment lookup needs the layout to be inflated, so it has to come after setContentView.
     */
    @Override
    protected void setView() {
        setTitle("农场身份认证");
        showRightButton(true, "提交");
        setContentView(R.layout.act_farmer_identity);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mobile = extras.getString("mobile");
        }
        // Finds the fragment declared in the layout by id; the cast assumes that element is a
        // FarmerIdentityFragment.
        farmerIdentityFragment = (FarmerIdentityFragment) getSupportFragmentManager().findFragmentById(R.id.FarmerIdentityFragment);

    }

    /**
     * If check fails, it has already shown a toast and nothing is sent; a JSONException while
     * building the params is only printed, so again no request goes out.
     */
    @Override
    protected void onRightButtonClick(View forwardView) {
        super.onRightButtonClick(forwardView);
        if (check()) {
            try {
                identityFarmer();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.ll_role)
    public void onViewClicked() {
        showRoleChoiceDialog();
    }

    /**
     * Builds a new dialog on each tap. Choosing index 0 sets roleId "3" and shows the duty row.
     * Choosing index 1 sets roleId "2", hides the duty row and clears its text, so an earlier duty
     * is not submitted.
     */
    private void showRoleChoiceDialog() {
        SimpleSingleChoiceDialog roleDialog = new SimpleSingleChoiceDialog(getContext(), "选择农场职务", roles);
        roleDialog.initDialog();
        roleDialog.setOnItemClickListener(new SimpleSingleChoiceDialog.OnItemClickListener() {
            @Override
            public void onItemClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    roleId = "3";
                    llDuty.setVisibility(View.VISIBLE);
                } else if (1 == which) {
                    roleId = "2";
                    llDuty.setVisibility(View.GONE);
                    etDuty.setText("");
                }
                tvRole.setText(roles[which]);
            }
        });

    }

    /**
     * Reads name, duty and introduce into fields again on every call, so identityFarmer sends the
     * latest text. Checks stop at the first empty required value, in this order: farm name, farm
     * type, person name, role. Duty and introduction may be empty.
     */
    private boolean check() {
        name = ViewUtil.getEditTextString(etName);
        duty = ViewUtil.getEditTextString(etDuty);
        introduce = ViewUtil.getEditTextString(etIntroduce);
        if (TextUtils.isEmpty(farmerIdentityFragment.getFarmName())) {
            showToast("请添加农场");
            return false;
        } else if (TextUtils.isEmpty(farmerIdentityFragment.getFarmType())) {
            showToast("请选择农场类型");
            return false;
        } else if (TextUtils.isEmpty(name)) {
            showToast("请填写姓名");
            return false;
        } else if (TextUtils.isEmpty(roleId)) {
            showToast("请选择农场职务");
            return false;
        }
        return true;
    }

    /**
     * Uses the name, duty and introduce values that check cached, so check must run first.
     */
    private void identityFarmer() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("mobile", mobile);
        params.put("farmName", farmerIdentityFragment.getFarmName());
        params.put("farmType", farmerIdentityFragment.getFarmType());
        params.put("name", name);
        params.put("roleId", roleId);
        params.put("jobDuty", duty);
        params.put("selfIntroduce", introduce);
        String json = params.toString();
        LogUtils.logLzg("json:" + json);
        // On success the reply is parsed into a User, saved, and then shown. A null parse result
        // skips the dialog, and any exception during parsing, saving or showing is only printed.
        OkGoRequest.get().identityFarmer(json, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                try {
                    User user = JSON.parseObject(data, User.class);
                    if (user != null) {
                        UserManager.get().saveUser(getContext(),user);
                        showIdentityResult(user);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps checkStatus codes "1", "2" and "3" to their labels and shows any other value unchanged.
     * A null checkStatus throws in the String switch, the catch in onSucess absorbs it, and no
     * dialog appears.
     */
    private void showIdentityResult(User user) {
        String msg = user.checkStatus;
        switch (msg) {
            case "1":
                msg = "待审核";
                break;
            case "2":
                msg = "通过";
                break;
            case "3":
                msg = "不通过";
                break;
        }
        // The dialog cannot be cancelled, so the only way out is its button, which dismisses the
        // dialog and then calls IntentManager.goMainNew.
        new AlertDialog.Builder(getContext()).setTitle("认证结果").setMessage(msg).setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                IntentManager.goMainNew(getContext());
            }
        }).show();

    }

}
