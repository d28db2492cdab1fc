/*
 * Ties media picking to upload. A MediaDialogFragment lets the user choose files, chooseResult
 * passes them to OssService for upload settings, and onSuccess parses those settings into OssData
 * and starts OssManager uploading the files as FARMING_RECORD resources. A loading dialog shows
 * from upload start until success or failure. On success the picker is closed and UploadListener
 * receives the uploaded media beans. The constructor creates and wires the fragment and OssService
 * once, so the mode setters act on that same fragment before showMediaDialog.
 */
package com.solviza.gardencrop.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.solviza.base.manager.DialogFactory;
import com.solviza.gardencrop.base.BaseService;
import com.solviza.gardencrop.bean.OssData;
import com.solviza.gardencrop.interfac.UploadFileListener;
import com.solviza.gardencrop.manager.OssManager;
import com.solviza.gardencrop.util.oss.ResourceType;
import com.solviza.media.Phoenix.MediaBean;
import com.solviza.media.Phoenix.MediaDialogFragment;

import java.util.List;

public class UploadImageService extends BaseService implements OssService.OssPropertiesListener, MediaDialogFragment.OnMediaListener {


    private UploadListener uploadListener;
    /**
     * Must be an Activity: the upload callbacks cast it to post work to the UI thread, and any
     * other Context type throws ClassCastException there.
     */
    private Context ctx;

    private OssService ossService;

    private MediaDialogFragment mediaDialogFragment;

    private FragmentManager manager;
    private Dialog dialog;

    public UploadImageService(Context ctx, FragmentManager manager, UploadListener uploadListener) {
        super(ctx);
        this.uploadListener = uploadListener;
        this.ctx = ctx;
        this.manager = manager;

        this.mediaDialogFragment = new MediaDialogFragment();
        this.mediaDialogFragment.setListener(this);

        this.ossService = new OssService(ctx, this);

    }



    /**
     * Limits the picker to images and a single item; setOneMode limits only the count.
     */
    public void setOneImgMode() {
        mediaDialogFragment.setImageType();
        mediaDialogFragment.setNumber(1);
    }

    public void setOneMode() {

        mediaDialogFragment.setNumber(1);

    }

    public void setSaveTxt(String saveTxt) {

        mediaDialogFragment.setSaveTxt(saveTxt);

    }

    public void showMediaDialog() {
        mediaDialogFragment.show(manager, "mediaDialogFragmnet");
    }

    public void showMediaDialog(boolean img_one) {
        mediaDialogFragment.show(manager, "mediaDialogFragmnet");
        // With img_one true, image-only single selection is set right after show is called.
        if (img_one) {
            setOneImgMode();
        }
    }

    private void showDialog() {

        // A new loading dialog is created on each upload start, replacing the reference to any
        // earlier one.
        dialog = DialogFactory.createLoadingDialog(ctx, null);

        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Dismisses only a showing dialog; an exception from dismiss is caught and printed, so it does
     * not escape into the upload callback.
     */
    private void dissDialog() {

        if (null != dialog && dialog.isShowing()) {
            try {
                Context context = dialog.getContext();
                if (context != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    @Override
    public void onSuccess(String data, final List<MediaBean> medias) {
        OssData ossData = JSON.parseObject(data, OssData.class);


        OssManager.getInstance().initOss(ctx, ResourceType.FARMING_RECORD, ossData, new UploadFileListener() {
            @Override
            public void start() {
                showDialog();
            }

            @Override
            public void success(final List<MediaBean> mediaBeans) {
                // The loading dialog is closed on the calling thread here, while closing the
                // picker and notifying the listener are posted to the UI thread.
                dissDialog();
                ((Activity) ctx).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mediaDialogFragment.dismiss();
                        if (uploadListener != null) {
                            uploadListener.onUploadSuccess(mediaBeans);
                        }
                    }
                });
            }

            @Override
            public void fail() {
                ((Activity) ctx).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissDialog();
                    }
                });
            }
        }).uploadFiles(medias);

    }


    @Override
    public void chooseResult(List<MediaBean> medias) {
        // Each picker result starts a new settings request before any upload begins.
        ossService.getOssProperties(medias);
    }

    @Override
    public void saveSucess(List<MediaBean> medias) {

    }


    /**
     * Receives the media beans from OssManager after upload, on the UI thread.
     */
    public interface UploadListener {
        void onUploadSuccess(List<MediaBean> mediaBeans);
    }

}
