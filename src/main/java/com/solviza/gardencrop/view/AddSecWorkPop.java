/*
 * Popup that adds a named child type under parentId. The close icon dismisses it. The submit text
 * trims the name and shows a toast if it is empty. Otherwise it sends name, parentId, type "1" and
 * source "app" as a JSON map through typeAdd, and on success toasts and closes.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.common.utils.ToastUtil;
import com.google.common.base.Strings;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.HashMap;
import java.util.Map;

public class AddSecWorkPop extends ScalePopup implements View.OnClickListener  {
    private Context   ctx;
    private ImageView img_dis;
    private EditText  et_name;
    private TextView  tv_submit;

    /**
     * Parent id sent with every save, fixed for the popup's lifetime.
     */
    private String parentId;
    private String name;

    public AddSecWorkPop(Context context, String parentId) {
        super(context);
        ctx = context;
        this.parentId = parentId;
        initView();
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.view_add_sec_work, null);
    }

    private void initView() {
        img_dis = (ImageView) findViewById(R.id.img_dis);
        et_name = (EditText) findViewById(R.id.et_name);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        img_dis.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_dis:
                dismiss();
                break;
            case R.id.tv_submit:
                saveFromApp();
                break;
        }
    }
    private void saveFromApp(){
        name = this.et_name.getText().toString().trim();
        if (Strings.isNullOrEmpty(name)) {
            ToastUtil.showShort(ctx, "请输入名称");
        } else {
            // Keys come from a HashMap, so their order in the serialized JSON is unspecified.
            Map<String, String> map = new HashMap<>();
            map.put("name", name);
            map.put("parentId", parentId);
            // type and source are fixed strings; source here is lowercase "app", unlike the "App"
            // sent by AddArgcPop.
            map.put("type", "1");
            map.put("source","app");
            // Only the success path dismisses the popup, so any other outcome leaves it open with
            // the typed name.
            OkGoRequest.get().typeAdd(JSON.toJSONString(map), new DialogCallback(ctx) {
                @Override
                public void onSucess(String data) {
                    ToastUtil.showShort(ctx, "保存成功");
                    dismiss();
                }
            });

        }


    }
}
