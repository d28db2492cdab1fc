/*
 * Log-in screen using a phone number and an SMS code, with a way to switch to password login.
 * setData creates the UserService and prefills the number with the stored user name. The code
 * button checks the number before asking UserService to send a code. The login button runs
 * checkLoginCode, which rereads both inputs into the mobile and code fields, before calling
 * loginByCode. The status bar and title bar are both hidden, so the layout fills the screen.
 */
package com.solviza.gardencrop.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.utils.CheckUtil;
import com.common.utils.ToastUtil;
import com.solviza.base.activity.BaseTitleActivity;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.service.UserService;

public class LoginFastActivity extends BaseTitleActivity {

    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_sms)
    EditText etSms;
    @Bind(R.id.bt_sms)
    Button btSms;

    /**
     * Created in setData and used by both the send-code and login paths.
     */
    private UserService userService;
    private String mobile;
    private String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        hideStatusBar();
        super.onCreate(savedInstanceState);
        hideTitleBar();

    }

    @Override
    protected void setView() {
        setContentView(R.layout.act_login_fast);

    }

    @Override
    protected void setData() {
        super.setData();
        userService = new UserService(getContext());
        etMobile.setText(UserManager.get().getUserName(getContext()));

    }

    @OnClick({R.id.bt_sms, R.id.bt_login_phone, R.id.bt_login_pwd, R.id.ll_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sms:
                mobile = etMobile.getText().toString().trim();
                if (CheckUtil.isMobileNumber(mobile)) {
                    // The button is passed to sendLoginCode along with the number.
                    userService.sendLoginCode(mobile, btSms);
                } else {
                    // An invalid number sends nothing and only shows a toast.
                    showToast("您的手机号输错啦，再来一遍");
                }
                break;
            case R.id.bt_login_phone:
                // mobile and code are refreshed from the inputs inside checkLoginCode, so a number
                // typed after the code was sent is the one used.
                if (checkLoginCode()) {
                    userService.loginByCode(mobile, code);
                }
                break;
            case R.id.bt_login_pwd:
                IntentManager.goLoginPwd(getContext());
                break;
            // The privacy-policy view is bound to this method but reaches this branch and does
            // nothing.
            default:
                break;
        }
    }

    /**
     * Checks the number first and then the code, showing a toast and returning false at the first
     * failure.
     */
    private boolean checkLoginCode() {
        mobile = etMobile.getText().toString().trim();
        code = etSms.getText().toString().trim();
        if (!CheckUtil.isMobileNumber(mobile)) {
            showToast("请输入正确的手机号");
            return false;
        }
        if (!CheckUtil.isValidCodeFour(code)) {
            ToastUtil.showShort(context, "请输入正确验证码");
            return false;
        }
        return true;
    }

}
