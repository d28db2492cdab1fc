/*
 * Requests upload settings from the server and passes the raw response text, together with the
 * caller's media list, to an OssPropertiesListener. The medias are not used here; they are only
 * carried through, so that UploadImageService.onSuccess receives them with the settings.
 */
package com.solviza.gardencrop.service;

import android.content.Context;

import com.solviza.gardencrop.base.BaseService;
import com.solviza.media.Phoenix.MediaBean;

import java.util.List;

public class OssService extends BaseService {


    private OssPropertiesListener ossPropertiesListener;


    public OssService(Context ctx, OssPropertiesListener ossPropertiesListener) {
        super(ctx);
        this.ossPropertiesListener = ossPropertiesListener;
    }


    public interface OssPropertiesListener {
        void onSuccess(String data, List<MediaBean> medias);
    }

    public void getOssProperties(final List<MediaBean> medias) {
        OkGoRequest.get().getOss(new com.solviza.base.network.okgo.callback.DialogCallback(mContext) {
            @Override
            public void onSucess(String data) {
                if (null != ossPropertiesListener) {
                    ossPropertiesListener.onSuccess(data, medias);
                }
            }
        });
    }
}
