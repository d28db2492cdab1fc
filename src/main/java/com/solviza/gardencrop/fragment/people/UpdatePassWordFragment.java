/*
 * Validates the old and new passwords typed in three fields, then sends the old and new values in
 * one update request. On success it shows a toast and closes the host activity.
 */
package com.solviza.gardencrop.fragment.people;

import com.google.common.base.Strings;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.widget.EditTextWithDel;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class UpdatePassWordFragment extends BaseFragment {
    @ViewById(R.id.et_old_pw)
    EditTextWithDel et_old_pw;
    @ViewById(R.id.et_new_first_pw)
    EditTextWithDel et_new_first_pw;
    @ViewById(R.id.et_new_two_pw)
    EditTextWithDel et_new_two_pw;
    /**
     * Filled with trimmed text on each updateClick; updatePassWord reads oldPw and firstPw from
     * here.
     */
    private String oldPw, firstPw, twoPw;

    @Override
    public int getViewId() {
        return R.layout.fragment_update_pass_work;
    }

    public void updateClick() {
        // Surrounding spaces are trimmed, so "  abc123 " is checked and sent as "abc123".
        oldPw = et_old_pw.getText().toString().trim();
        firstPw = et_new_first_pw.getText().toString().trim();
        twoPw = et_new_two_pw.getText().toString().trim();

        // Checks stop at the first failure and show one toast for it.
        if (Strings.isNullOrEmpty(oldPw)) {
            toast("请输入原密码");
            return;
        }

        // Length must be 6 to 20 after trimming: "abc12" (5) and a 21-character string are both
        // rejected.
        if (oldPw.length() < 6 || oldPw.length() > 20) {
            toast("密码长度不能小于6位,大于20位");
            return;
        }

        if (Strings.isNullOrEmpty(firstPw)) {
            toast("请输入新密码");
            return;
        }

        if (Strings.isNullOrEmpty(twoPw)) {
            toast("请再次输入新密码");
            return;
        }

        // The match check runs before the length check, so two different short entries get the
        // mismatch message.
        if (!firstPw.equals(twoPw)) {
            toast("两次输入的新密码不一致");
            return;
        }

        // Only firstPw needs a length check here, since it already equals twoPw.
        if (firstPw.length() < 6 || firstPw.length() > 20) {
            toast("密码长度不能小于6位,大于20位");
            return;
        }


        updatePassWord();
    }

    private void updatePassWord() {
        OkGoRequest.get().updatePassword(oldPw, firstPw, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                toast("修改成功");
                // Closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
    }
}
