/*
 * Popup that collects a name and an optional single image, then saves them as a new record under
 * firstId. Tapping the image opens the upload service's media picker, and its upload callback
 * stores the result in mediaBean and shows it in the image view. Tapping the submit text checks
 * the name and builds a SaveFertilizerParam with source "App" and at most one display. It posts
 * that as JSON and, on success, notifies the listener, toasts and closes.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.support.v4.app.FragmentManager;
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
import com.solviza.gardencrop.bean.SaveFertilizerParam;
import com.solviza.gardencrop.interfac.AddArgcListener;
import com.solviza.gardencrop.manager.ImageManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.service.UploadImageService;
import com.solviza.media.Phoenix.MediaBean;

import java.util.ArrayList;
import java.util.List;

public class AddArgcPop extends ScalePopup implements View.OnClickListener, UploadImageService.UploadListener {
    private ImageView img, img_dis;
    private EditText et_name;
    private TextView tv_no_pass;
    /**
     * name is re-read from the field on every save, and firstId is sent as the record's secId.
     */
    private String name, firstId;
    private MediaBean mediaBean;
    /**
     * This one list is cleared and rebuilt on each save, so repeated submits never pile up
     * entries.
     */
    private List<MediaBean> displays = new ArrayList<>();
    private Context ctx;
    private FragmentManager fragmentManager;
    private AddArgcListener addArgcListener;
    private UploadImageService uploadImageService;

    public AddArgcPop(Context context, FragmentManager fragmentManager, String firstId, AddArgcListener addArgcListener) {
        super(context);
        this.addArgcListener = addArgcListener;
        this.firstId = firstId;
        ctx = context;
        this.fragmentManager = fragmentManager;
        // initView builds the upload service from ctx and fragmentManager, so both must be
        // assigned before it runs.
        initView();
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.view_add_argc, null);
    }

    private void initView() {
        img = (ImageView) findViewById(R.id.img);
        img_dis = (ImageView) findViewById(R.id.img_dis);
        et_name = (EditText) findViewById(R.id.et_name);
        tv_no_pass = (TextView) findViewById(R.id.tv_no_pass);
        img.setOnClickListener(this);
        img_dis.setOnClickListener(this);
        tv_no_pass.setOnClickListener(this);
        uploadImageService = new UploadImageService(ctx, fragmentManager, this);
        // Pairs with onUploadSuccess, which keeps only the first returned media.
        uploadImageService.setOneImgMode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img:
                uploadImageService.showMediaDialog();
                break;
            case R.id.img_dis:
                dismiss();
                break;
            case R.id.tv_no_pass:
                saveFromApp();
                break;
        }
    }

    private void saveFromApp() {
        name = et_name.getText().toString().trim();
        if (Strings.isNullOrEmpty(name)) {
            ToastUtil.showShort(ctx, "请输入名称");
        } else {
            displays.clear();
            // The image is optional: with no upload, displays stays empty and the save still goes
            // ahead.
            if (mediaBean != null) {
                // Only the URL type and URL are copied into a fresh MediaBean for the request.
                displays.add(new MediaBean(mediaBean.getUrlType(), mediaBean.getUrl()));
            }
            SaveFertilizerParam param = new SaveFertilizerParam();
            param.setName(name);
            param.setSecId(firstId);
            param.setSource("App");
            param.setDisplays(displays);
            OkGoRequest.get().saveFromApp(JSON.toJSONString(param), new DialogCallback(ctx) {
                @Override
                public void onSucess(String data) {
                    // The listener may be null, and the popup then still toasts and closes.
                    if (addArgcListener != null) {
                        addArgcListener.addArgcCall();
                    }
                    ToastUtil.showShort(ctx, "保存成功");
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onUploadSuccess(List<MediaBean> medias) {
        // A later upload replaces the earlier one. An empty list would throw here, so the service
        // must return at least one item.
        mediaBean = medias.get(0);
        ImageManager.load(ctx, mediaBean.getUrl(), img, ImageManager.URL_TYPE.NORMAL);
    }
}
