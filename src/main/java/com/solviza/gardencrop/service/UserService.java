/*
 * Runs the account flows: password login, SMS-code login, sending login and registration codes,
 * and registration. Each request goes through the shared OkGoRequest singleton with a
 * progress-dialog callback, and the work happens only in the success callback. Both logins end in
 * parseUser, which saves the user and token and then picks the next screen. The static checkRegist
 * and checkForgetPwd validate form input before a request is made, toasting the first bad field
 * and returning false.
 */
package com.solviza.gardencrop.service;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.common.utils.CheckUtil;
import com.common.utils.ToastUtil;
import com.google.common.base.Strings;
import com.solviza.base.manager.TokenManager;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.base.BaseService;
import com.solviza.gardencrop.bean.User;
import com.solviza.gardencrop.dialog.DialogUtils;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.util.CodeCountDownTimerUtil;

public class UserService extends BaseService {
    public UserService(Context context) {
        super(context);
    }

    public void loginByPwd(final String mobile, final String pwd) {
        // The push registration id from UserManager goes to the server only with password login;
        // code login sends no such id.
        String registrationId = UserManager.get().getJpushId(mContext);
        OkGoRequest.get().loginByPwd(mobile, pwd, registrationId, new DialogCallback(mContext, "正在登录...") {
            @Override
            public void onSucess(String s) {
                parseUser(s, mobile);
                // The mobile and the typed password are saved after parseUser, and only for
                // password login, so code login leaves any stored credentials unchanged.
                UserManager.get().saveUserName(UserService.this.getContext(), mobile);
                UserManager.get().savePWD(UserService.this.getContext(), pwd);
            }
        });
    }

    public void loginByCode(final String mobile, String code) {
        OkGoRequest.get().loginByCode(mobile, code, new DialogCallback(mContext, "正在登录...") {
            @Override
            public void onSucess(String s) {
                parseUser(s, mobile);
            }
        });
    }

    /**
     * An empty or null body shows a toast and stops, so nothing is saved and no screen opens.
     * Otherwise the user and its token are saved before navigation, so the next screen can read
     * them.
     */
    private void parseUser(String s, String mobile) {
        if (Strings.isNullOrEmpty(s)) {
            ToastUtil.showShort(mContext, "");
        } else {
            ToastUtil.showShort(mContext, R.string.login_sucess);
            User user = JSON.parseObject(s, User.class);
            UserManager.get().saveUser(getContext(), user);
            TokenManager.getInstance().saveToken(getContext(), user.token);
            // hasAccount picks the route: true opens the main screen, false shows the identity
            // dialog for this mobile.
            if (user.hasAccount) {
                IntentManager.goMain(getContext());
            } else {
                DialogUtils.showIdentityDialog(getContext(), mobile);
            }
        }

    }

    public void sendLoginCode(String mobile, Button bt) {
        OkGoRequest.get().sendLoginCode(mobile, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String statues) {
                ToastUtil.showShort(UserService.this.getContext(), R.string.sms_sucess);
                // The countdown starts only after the server confirms the send, so a failed
                // request leaves the button enabled for a retry.
                new CodeCountDownTimerUtil(bt).start();
            }
        });
    }

    public void sendRegistCode(String mobile, Button bt) {
        OkGoRequest.get().sendRegistCode(mobile, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String statues) {
                ToastUtil.showShort(UserService.this.getContext(), R.string.sms_sucess);
                new CodeCountDownTimerUtil(bt).start();
            }
        });
    }

    public void regist(String userName, String mobile, String code, String password, String identityType) {
        OkGoRequest.get().regist(userName, mobile, code, password, identityType, new DialogCallback(getContext(), "正在注册") {
            @Override
            public void onSucess(String s) {
                ToastUtil.showShort(UserService.this.getContext(), R.string.regist_sucess);
                // A successful registration does not log in; it opens the password login screen.
                IntentManager.goLoginPwd(UserService.this.getContext());
            }
        });
    }

    //注册信息
    public static boolean checkRegist(Context context, String name, String mobileNew, String mobileCode, String pwdNew, String pwdSure, String identityType) {
        // The name is checked first, then the rest goes to checkForgetPwd, so registration and
        // password reset share the phone, code and password rules.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(context, "请输入姓名");
            return false;
        } else {
            return checkForgetPwd(context, mobileNew, mobileCode, pwdNew, pwdSure);
        }
    }


    /**
     * Checks run in a fixed order and the first failure wins, toasting one message and returning
     * false. For example, "abc12" typed twice passes the match check but fails the 6-character
     * minimum. Length is read from pwdSure, which equals pwdNew by then, so the allowed range is 6
     * to 20 inclusive.
     */
    public static boolean checkForgetPwd(Context context, String mobileNew, String mobileCode, String pwdNew, String pwdSure) {
        if (!CheckUtil.isMobileNumber(mobileNew)) {
            ToastUtil.showShort(context, "请输入正确手机号");
            return false;
        } else if (!CheckUtil.isValidCodeFour(mobileCode)) {
            ToastUtil.showShort(context, "请输入正确验证码");
            return false;
        } else if (TextUtils.isEmpty(pwdNew)) {
            ToastUtil.showShort(context, "请输入密码");
            return false;
        } else if (TextUtils.isEmpty(pwdSure)) {
            ToastUtil.showShort(context, "请再次输入密码");
            return false;
        } else if (!TextUtils.equals(pwdNew, pwdSure)) {
            ToastUtil.showShort(context, "密码不一致");
            return false;
        } else if (pwdSure.length() < 6) {
            ToastUtil.showShort(context, "密码至少6位");
            return false;
        } else if (pwdSure.length() > 20) {
            ToastUtil.showShort(context, "密码不长于20位");
            return false;
        }
        return true;
    }

}
