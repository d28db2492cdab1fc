/*
 * Uploads picked media files one after another on a background thread, each as a PUT to the upload
 * address from OssData, and writes the generated object key into each MediaBean once that file is
 * stored. The shared instance is configured with initOss, which must run before uploadFiles
 * because type, ossData and listener are read from it. uploadFiles then calls put for each file
 * and reports through the listener.
 */
package com.solviza.gardencrop.manager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solviza.gardencrop.bean.OssData;
import com.solviza.gardencrop.interfac.UploadFileListener;
import com.solviza.gardencrop.util.oss.ResURLGenerator;
import com.solviza.gardencrop.util.oss.ResourceType;
import com.solviza.media.Phoenix.MediaBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 把选中的图片/视频直传到对象存储（带临时凭证的 PUT 到 uploadUrl），成功后 MediaBean.url 为对象路径
 */
public class OssManager {
    private static final OssManager instance = new OssManager();
    private final OkHttpClient client = new OkHttpClient();
    private ResourceType type;
    private OssData ossData;
    private UploadFileListener listener;

    public static OssManager getInstance() {
        return instance;
    }

    public OssManager initOss(Context context, ResourceType type, OssData ossData, UploadFileListener listener) {
        this.type = type;
        this.ossData = ossData;
        this.listener = listener;
        return this;
    }

    /**
     * 在后台线程依次上传，全部成功回调 success，任一失败回调 fail
     */
    public void uploadFiles(final List<MediaBean> medias) {
        // Fields are copied into locals so a later initOss call does not change an upload already
        // running.
        final UploadFileListener l = listener;
        final OssData data = ossData;
        final ResourceType resType = type;
        if (l != null) {
            // start runs on the caller's thread, while success and fail run on the worker thread.
            l.start();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<MediaBean> done = new ArrayList<>();
                try {
                    // Any exception stops the loop at that file: the files before it stay uploaded
                    // with url set, and fail gets no list. An empty list reports success with an
                    // empty list.
                    for (MediaBean media : medias) {
                        String key = ResURLGenerator.genResURL(resType, media.path);
                        put(data, key, new File(media.path));
                        // url is set only after put returned, so it never points at an object
                        // whose upload failed.
                        media.url = key;
                        done.add(media);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (l != null) {
                        l.fail();
                    }
                    return;
                }
                if (l != null) {
                    l.success(done);
                }
            }
        }).start();
    }

    /**
     * PUT {uploadUrl}?key=&securityToken= with the raw bytes; the reply is the usual envelope, status "200" when stored
     */
    private void put(OssData data, String key, File file) throws Exception {
        // checked before sending: a request broken off inside its body would leave its pooled connection to the next upload
        if (!file.canRead()) {
            throw new FileNotFoundException(file.getPath());
        }
        // The separator is chosen so that an uploadUrl which already has parameters keeps them;
        // key and token are URL-encoded as UTF-8.
        String url = data.getUploadUrl() + (data.getUploadUrl().contains("?") ? "&" : "?")
                + "key=" + URLEncoder.encode(key, "UTF-8")
                + "&securityToken=" + URLEncoder.encode(String.valueOf(data.getSecurityToken()), "UTF-8");
        Request request = new Request.Builder()
                .url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Response response = client.newCall(request).execute();
        try {
            // A non-2xx reply is not parsed, so the error names only the HTTP code.
            JSONObject reply = response.isSuccessful() ? JSON.parseObject(response.body().string()) : null;
            if (reply == null || !"200".equals(reply.getString("status"))) {
                throw new IllegalStateException("upload failed: " + response.code()
                        + (reply == null ? "" : " " + reply.getString("message")));
            }
        } finally {
            // Closing in finally releases the connection on both the success and the failure path.
            response.close();
        }
    }
}
