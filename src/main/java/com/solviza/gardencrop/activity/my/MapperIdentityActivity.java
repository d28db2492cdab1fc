/*
 * Form for MAPPER identity: name, number, email, introduction, and a company and service centre
 * taken from an embedded CompanyAndCenterChooseFragment. Whether the stored user has an account
 * decides the mode. With an account, the existing record is fetched and shown, the identity inputs
 * and the chooser are locked, and the right button sends only the introduction. Without one, the
 * right button runs check, and if that passes, identityMapper submits the whole Mapper. On success
 * it saves the returned user, sets two first-success flags, opens the main screen and finishes.
 */
package com.solviza.gardencrop.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.common.utils.ToastUtil;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Mapper;
import com.solviza.gardencrop.bean.User;
import com.solviza.gardencrop.fragment.my.CompanyAndCenterChooseFragment;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.util.ViewUtil;

public class MapperIdentityActivity extends BaseTitleActivity {


    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.et_introduce)
    EditText etIntroduce;
    @Bind(R.id.iv_head)
    ImageView ivHead;

    private String name;
    private String number;
    private String email;
    private String introduce;
    /**
     * Read from the "mobile" extra and sent with the submission; it stays null if the activity has
     * no extras.
     */
    private String mobile;

    private CompanyAndCenterChooseFragment companyAndCenterChooseFragment;
    private String companyId;
    private String serviceCentraId;
    /**
     * Starts as an empty Mapper so a submission works without a prior fetch; getMapperInfo
     * replaces it with the server's copy.
     */
    private Mapper mapper = new Mapper();
    private boolean hasAccount;

    @Override
    protected void setView() {
        setTitle("MAPPER身份认证");
        // Read once here; it sets both the button label (save or submit) and which branch
        // onRightButtonClick takes.
        hasAccount= UserManager.get().getUser(getContext()).hasAccount;
        showRightButton(true, hasAccount?"保存":"提交");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
        }
        setContentView(R.layout.act_mapper_identity);
        // The fragment lives in act_mapper_identity, so this lookup only works after
        // setContentView above.
        companyAndCenterChooseFragment = (CompanyAndCenterChooseFragment) getSupportFragmentManager().findFragmentById(R.id.CompanyAndCenterChooseFragment);

        if(hasAccount){
            setEtNoTouch(etName);
            setEtNoTouch(etNumber);
            setEtNoTouch(etEmail);
            companyAndCenterChooseFragment.setNoAbleTouch();
        }

    }

    /**
     * Removes the cursor and focus in both touch and non-touch modes, so the text can be read but
     * not edited. etIntroduce is never locked because it is the one field an update sends.
     */
    private void setEtNoTouch(EditText editText){
        editText.setCursorVisible(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);

    }

    @Override
    protected void onRightButtonClick(View forwardView) {
        super.onRightButtonClick(forwardView);
        if (hasAccount) {
            introduce = ViewUtil.getEditTextString(etIntroduce);
            // Only the introduction is sent when updating an existing account.
            OkGoRequest.get().updateMapperInfo(introduce, new DialogCallback(getContext()) {
                @Override
                public void onSucess(String data) {
                    ToastUtil.showLong(MapperIdentityActivity.this.getContext(), "更新成功");
                    finish();
                }
            });
        } else{
            if (check()) {
                identityMapper();
            }
        }
    }

    @Override
    protected void setData() {
        super.setData();
        // Existing records are fetched only in account mode; otherwise the form starts empty.
        if(UserManager.get().getUser(getContext()).hasAccount){
            getMapperInfo();
        }
    }

    public void getMapperInfo() {
        OkGoRequest.get().getMapperInfo(new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                mapper = JSON.parseObject(data, Mapper.class);
                fillMapper();
            }
        });
    }

    private void fillMapper() {
        // An empty id means the response held no record, so the form is left as it is.
        if (!TextUtils.isEmpty(mapper.id)) {
            etName.setText(mapper.mapperName);
            etNumber.setText(mapper.mapperCode);
            etEmail.setText(mapper.mapperEmail);
            etIntroduce.setText(mapper.selfIntroduce);
            companyAndCenterChooseFragment.setCompanyName(mapper.companyName);
            companyAndCenterChooseFragment.setServeCenterName(mapper.serviceName);
        }
    }


    /**
     * Copies all inputs and the chooser's ids into fields, then checks in order name, company,
     * service centre, number and email. The first blank one shows its toast and returns false; the
     * introduction may be empty.
     */
    private boolean check() {
        name = ViewUtil.getEditTextString(etName);
        number = ViewUtil.getEditTextString(etNumber);
        email = ViewUtil.getEditTextString(etEmail);
        introduce = ViewUtil.getEditTextString(etIntroduce);
        companyId = companyAndCenterChooseFragment.getCompanyId();
        serviceCentraId = companyAndCenterChooseFragment.getServiceCentraId();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写姓名");
        } else if (TextUtils.isEmpty(companyId)) {
            showToast("请选择公司");
        } else if (TextUtils.isEmpty(serviceCentraId)) {
            showToast("请选择服务中心");
        } else if (TextUtils.isEmpty(number)) {
            showToast("请填写编号");
        } else if (TextUtils.isEmpty(email)) {
            showToast("请填写邮箱");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Uses the values check has just stored, so it must run only after check returns true.
     */
    public void identityMapper() {
        mapper.mapperName = name;
        mapper.mapperCode = number;
        mapper.mapperEmail = email;
        mapper.selfIntroduce = introduce;
        mapper.companyId = companyId;
        mapper.serviceCentraId = serviceCentraId;
        mapper.mobile = mobile;
        String json = JSON.toJSONString(mapper);
        LogUtils.logLzg("mapper认证：" + json);
        OkGoRequest.get().identityMapper(json, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                showToast("认证通过");
                // The returned user replaces the stored one, so later reads of hasAccount see the
                // server's value.
                User user = JSON.parseObject(data, User.class);
                UserManager.get().saveUser(MapperIdentityActivity.this.getContext(), user);
                UserManager.get().setMapperIdentitySucessFirst(MapperIdentityActivity.this.context, true);
                UserManager.get().setMapperSucessFirst(MapperIdentityActivity.this.context, true);
                // The main screen is opened before this one finishes, so back navigation does not
                // return to the form.
                IntentManager.goMain(MapperIdentityActivity.this.getContext());
                finish();
            }
        });

    }
}
