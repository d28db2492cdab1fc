/*
 * Registration screen where the user enters name, phone, SMS code and password twice, and picks a
 * role from a dialog. All four clickable views route into onViewClicked, which switches on the
 * view id. The SMS button validates the phone number before asking UserService to send a code. The
 * register button first re-reads every input through check and lets UserService.checkRegist
 * validate them, and only then calls regist. userService is created in setData, so clicks depend
 * on setData having run first.
 */
package com.solviza.gardencrop.activity.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.utils.CheckUtil;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.UserService;

public class RegistActivity extends BaseTitleActivity {

    /**
     * Index into roles; it keeps its value between dialog openings, so the dialog preselects the
     * last tapped item.
     */
    int checkItem = 0;

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_sms)
    EditText etSms;
    @Bind(R.id.bt_sms)
    Button btSms;
    @Bind(R.id.tv_identity)
    TextView tvIdentity;
    @Bind(R.id.iv_identity)
    ImageView ivIdentity;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_pwd_two)
    EditText etPwdTwo;

    private UserService userService;
    private String[] roles = {"MAPPER", "农场人员"};
    /**
     * Stays empty until the role dialog is confirmed; then it is "1" for the first role and "2"
     * for the other, and it is passed to both validation and regist.
     */
    private String identityType = "";//身份类型

    private String userName;
    private String mobile;
    private String code;
    private String password;
    private String pwdSure;

    @Override
    protected void setView() {
        setContentView(R.layout.act_regist);
        setTitle(R.string.regist);
    }

    @Override
    protected void setData() {
        super.setData();
        // Created here rather than at declaration because it needs the activity context.
        userService = new UserService(getContext());
    }

    @OnClick({R.id.ll_login, R.id.bt_regist, R.id.ll_identity, R.id.bt_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sms:
                showToast("获取验证码");
                // The trimmed number is kept in the field, but check overwrites it again before
                // registering.
                mobile = etPhone.getText().toString().trim();
                if (CheckUtil.isMobileNumber(mobile)) {
                    // The button itself is handed to the service along with the number.
                    userService.sendRegistCode(mobile, btSms);
                } else {
                    showToast("请输入正确的手机号");
                }

                break;
            case R.id.ll_identity:
                showRoleDialog();
                break;
            case R.id.bt_regist:
                showToast("注册");
                // check refreshes all input fields, so regist always sees the current screen
                // values.
                if (check()) {
                    userService.regist(userName, mobile, code, password, identityType);
                }
                break;
            case R.id.ll_login:
                IntentManager.goLoginPwd(getContext());
                break;
        }
    }

    private void showRoleDialog() {
        new AlertDialog.Builder(context).setTitle("添加身份类型")
                .setSingleChoiceItems(roles, checkItem, new DialogInterface.OnClickListener() {//添加列表
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Selection updates checkItem immediately, before confirmation, so
                        // cancelling keeps the new index for the next opening while identityType
                        // and the label stay unchanged.
                        checkItem = which;
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button commits the choice to the label and
                        // identityType.
                        setIdentity();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void setIdentity() {
        tvIdentity.setText(roles[checkItem]);
        // Example: choosing the second entry gives checkItem 1, so the label shows roles[1] and
        // identityType becomes "2".
        if (checkItem == 0) {
            identityType = "1";
        } else {
            identityType = "2";
        }

    }

    /**
     * The confirmation password is read only to be checked here; regist receives just the first
     * password.
     */
    private boolean check() {
        userName = etName.getText().toString().trim();
        mobile = etPhone.getText().toString().trim();
        code = etSms.getText().toString().trim();
        password = etPwd.getText().toString().trim();
        pwdSure = etPwdTwo.getText().toString().trim();

        return UserService.checkRegist(context, userName, mobile, code, password, pwdSure, identityType);
    }

}
