/*
 * Settings screen offering password change, an app update check and logout. A single click handler
 * bound to the three views dispatches on the view id. Logout asks for confirmation first, then
 * clears the stored token and opens the password login screen.
 */
package com.solviza.gardencrop.fragment.people;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ixvimex.basis.base.FragmentBase;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.service.CheckVersionService;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class SettingFragment extends FragmentBase {
    @Override
    public int getViewId() {
        return R.layout.fragment_setting;
    }

    @Bean
    CheckVersionService checkVersionService;
    @ViewById
    TextView tv_version;


    /**
     * One handler is bound to all three ids; the switch inside picks the action.
     */
    @Click(
            {
                    R.id.tv_update_password,
                    R.id.ll_version,
                    R.id.ll_login_out
            }
    )
    public void click(View v) {

        switch (v.getId()) {
            case R.id.tv_update_password:
                IntentManager.goUpdatePassWordView(getContext());
                break;
            case R.id.ll_version:
                // Passes true to updateApp on the injected CheckVersionService.
                checkVersionService.updateApp(true);
                break;
            case R.id.ll_login_out:
                showLogoutDialog();
                break;
        }
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // The version label is fixed text set once the view is loaded.
        tv_version.setText("当前版本1.0.1");
    }

    /**
     * Nothing happens unless the user confirms in this dialog.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确定退出登录?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Does nothing itself; tapping an AlertDialog button closes the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loginOut();
                    }
                })
                .show();
    }

    private void loginOut() {
        // The token is cleared before navigating, so the login screen opens with the stored token
        // already removed.
        UserManager.get().clearToken(getContext());
        IntentManager.goLoginPwd(getContext());
    }
}
