/*
 * Growth-log entry holding a record time, month, flag, media list and a list of GrowLogItem part
 * descriptions. Only getRecordTime and getFlag turn null into an empty string, through
 * TextUtils.isEmpty; the other getters return the stored value unchanged.
 */
package com.solviza.gardencrop.bean;

import android.text.TextUtils;

import com.solviza.media.Phoenix.MediaBean;

import java.util.List;

public class GrowLog {

    /**
     * Primitive int, so an entry whose id was never set reads as 0 rather than null.
     */
    private int id;
    private String recordTime;
    /**
     * Typed as Object, so any value can be stored here; callers must check its runtime type before
     * use, and toString relies on that value's own toString.
     */
    private Object phenophase;
    private List<MediaBean> url;
    private String month;
    private String flag;
    private List<GrowLogItem> growLogObject;

    public void setUrl(List<MediaBean> url) {
        this.url = url;
    }

    public List<MediaBean> getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns "" for both null and empty, so callers cannot tell an unset time from an empty one.
     */
    public String getRecordTime() {
        return TextUtils.isEmpty(recordTime) ? "" : recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public Object getPhenophase() {
        return phenophase;
    }

    public void setPhenophase(Object phenophase) {
        this.phenophase = phenophase;
    }


    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getFlag() {
        return TextUtils.isEmpty(flag) ? "" : flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<GrowLogItem> getGrowLogObject() {
        return growLogObject;
    }

    public void setGrowLogObject(List<GrowLogItem> growLogObject) {
        this.growLogObject = growLogObject;
    }

    @Override
    public String toString() {
        return "GrowLog{" +
                "id=" + id +
                ", recordTime='" + recordTime + '\'' +
                ", phenophase=" + phenophase +
                ", url='" + url + '\'' +
                ", month='" + month + '\'' +
                ", flag='" + flag + '\'' +
                ", growLogObject=" + growLogObject +
                '}';
    }
}
