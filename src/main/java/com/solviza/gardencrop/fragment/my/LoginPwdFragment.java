/*
 * Password login screen. AndroidAnnotations binds the views, injects CheckVersionService and calls
 * AfterInject, which starts an app update check. It then calls AfterViews, which prefills the
 * phone field with the stored user name and creates the UserService. The login button validates
 * the trimmed phone number and password and only then passes them to UserService.loginByPwd. The
 * register and quick-login buttons move to other screens through IntentManager.
 */
package com.solviza.gardencrop.fragment.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.common.utils.CheckUtil;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.manager.AppBuildInfo;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.service.CheckVersionService;
import com.solviza.gardencrop.service.UserService;
import com.solviza.gardencrop.widget.EditTextWithDel;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class LoginPwdFragment extends BaseFragment {


    @ViewById(R.id.et_mobile)
    EditTextWithDel etMobile;
    @ViewById(R.id.et_pwd)
    EditTextWithDel etPwd;

    @ViewById(R.id.iv_logo)
    ImageView iv_logo;

    private String mobile;
    private String pwd;

    @Override
    public int getViewId() {
        return R.layout.act_login_pwd;
    }

    /**
     * Left empty; this fragment's setup runs in AfterInject and AfterViews.
     */
    @Override
    protected void onLoaded() {

    }

    @Bean
    CheckVersionService checkVersionService;

    @AfterInject
    public void AfterInject() {
        checkVersionService.updateApp();
    }

    /**
     * Created in AfterViews rather than injected, so it exists before any button click can reach
     * onViewClicked.
     */
    private UserService userService;

    @AfterViews
    public void AfterViews() {
        etMobile.setText(UserManager.get().getUserName(getContext()));
        userService = new UserService(getContext());
        AppBuildInfo.getInstance().showAppInfoByManyClick(getContext(), iv_logo);

    }


    @Click({R.id.bt_login_pwd, R.id.bt_regist, R.id.bt_login_fast, R.id.tv_or})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login_pwd:
                if (checkLoginPwd()) {
                    userService.loginByPwd(mobile, pwd);

                }
                break;
            case R.id.bt_regist:
                IntentManager.goRegist(getContext());
                break;
            case R.id.bt_login_fast:
                IntentManager.goLoginFast(getContext());

                break;

        }
    }

    /**
     * Stores the trimmed inputs in mobile and pwd, which the login branch then sends. The phone
     * format is checked before the password. The first failing check shows a toast and returns
     * false.
     */
    private boolean checkLoginPwd() {
        mobile = etMobile.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();

        if (!CheckUtil.isMobileNumber(mobile)) {
            toast("请输入正确的手机号");
            return false;
        }

        if (TextUtils.isEmpty(pwd)) {
            toast("密码为空");
            return false;

        } else {
            return true;
        }

    }

}
