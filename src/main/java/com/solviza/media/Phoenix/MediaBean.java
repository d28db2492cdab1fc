/*
 * Holds one uploaded picture or video: its type code, remote url, local path, duration and size,
 * with accessors only for type and url. Being Serializable, it can be put into an Intent or
 * Bundle.
 */
package com.solviza.media.Phoenix;

import java.io.Serializable;

/**
 * 上传的图片/视频：urlType "0" 图片，"1" 视频；path 本地路径，url 上传后的地址
 */
public class MediaBean implements Serializable {
    public String urlType;
    public String url;
    public String path;
    public long duration;
    public long size;

    public MediaBean() {
    }

    public MediaBean(String urlType, String url) {
        this.urlType = urlType;
        this.url = url;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
