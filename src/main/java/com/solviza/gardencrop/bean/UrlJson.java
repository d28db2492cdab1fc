package com.solviza.gardencrop.bean;

/**
 * A photo/video of a grow-log sample; keys url/urlType as the server echoes them back.
 */
public class UrlJson {
    private String url;
    private String urlType;

    public UrlJson() {
    }

    public UrlJson(String url, String urlType) {
        this.url = url;
        this.urlType = urlType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }
}
