/*
 * Popup that asks for a reason for not passing and, on submit, hands the trimmed text to a
 * NoPassReasonListener. Close dismisses it without a callback. Submitting blank text shows a short
 * toast and leaves the popup open.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.utils.ToastUtil;
import com.solviza.gardencrop.R;

public class VerifyNoPassPop extends ScalePopup implements View.OnClickListener{
    private ImageView img_dis;
    private EditText et_reason;
    private TextView tv_submit;
    private Context ctx;
    /**
     * Holds the last trimmed input read on submit.
     */
    private String reason;
    private NoPassReasonListener noPassReasonListener;
    public VerifyNoPassPop(Context context,NoPassReasonListener listener) {
        super(context);
        ctx=context;
        noPassReasonListener=listener;
        // Runs after super so findViewById sees the layout from onCreatePopupView.
        initView();
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.view_verify_no_pass, null);
    }
    private void initView(){
        et_reason=(EditText)findViewById(R.id.et_reason);
        tv_submit=(TextView)findViewById(R.id.tv_submit);
        img_dis=(ImageView)findViewById(R.id.img_dis);
        img_dis.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_dis:
                dismiss();
                break;
            case R.id.tv_submit:
                reason=et_reason.getText().toString().trim();
                // Whitespace-only input is empty after trim, so for example "  " shows the toast
                // and sends nothing.
                if(TextUtils.isEmpty(reason)){
                    ToastUtil.showShort(ctx,"请输入内容");
                }else{
                    // Dismisses before the callback, so the listener runs with this popup already
                    // closing.
                    dismiss();
                    if(noPassReasonListener!=null){
                        noPassReasonListener.NoPassReasonClick(reason);
                    }
                }
                break;
            default:
                break;
        }
    }
    public interface NoPassReasonListener{
        void NoPassReasonClick(String reason);
    }
}
