package com.solviza.gardencrop.manager;

import android.content.Context;
import android.util.Base64;

import com.solviza.gardencrop.bean.OssData;
import com.solviza.gardencrop.interfac.UploadFileListener;
import com.solviza.gardencrop.util.oss.ResURLGenerator;
import com.solviza.gardencrop.util.oss.ResourceType;
import com.solviza.media.Phoenix.MediaBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 把选中的图片/视频直传到对象存储（临时凭证签名的 PUT），成功后 MediaBean.url 为对象路径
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
        final UploadFileListener l = listener;
        final OssData data = ossData;
        final ResourceType resType = type;
        if (l != null) {
            l.start();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<MediaBean> done = new ArrayList<>();
                try {
                    for (MediaBean media : medias) {
                        String key = ResURLGenerator.genResURL(resType, media.path);
                        put(data, key, new File(media.path));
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

    private void put(OssData data, String key, File file) throws Exception {
        String endpoint = data.getEndpoint();
        String scheme = "https://";
        if (endpoint.startsWith("http://") || endpoint.startsWith("https://")) {
            scheme = endpoint.substring(0, endpoint.indexOf("://") + 3);
            endpoint = endpoint.substring(scheme.length());
        }
        String contentType = "application/octet-stream";
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        StringBuilder toSign = new StringBuilder("PUT\n\n").append(contentType).append('\n').append(date).append('\n');
        if (data.getSecurityToken() != null) {
            toSign.append("x-oss-security-token:").append(data.getSecurityToken()).append('\n');
        }
        toSign.append('/').append(data.getBucketName()).append('/').append(key);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(data.getAccessKeySecret().getBytes("UTF-8"), "HmacSHA1"));
        String signature = Base64.encodeToString(mac.doFinal(toSign.toString().getBytes("UTF-8")), Base64.NO_WRAP);

        Request.Builder builder = new Request.Builder()
                .url(scheme + data.getBucketName() + "." + endpoint + "/" + key)
                .header("Date", date)
                .header("Authorization", "OSS " + data.getAccessKeyId() + ":" + signature)
                .put(RequestBody.create(MediaType.parse(contentType), file));
        if (data.getSecurityToken() != null) {
            builder.header("x-oss-security-token", data.getSecurityToken());
        }
        Response response = client.newCall(builder.build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("upload failed: " + response.code());
            }
        } finally {
            response.close();
        }
    }
}
