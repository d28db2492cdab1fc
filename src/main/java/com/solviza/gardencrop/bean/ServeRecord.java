/*
 * Holds one service visit record: ids linking it to a farm, a service and a worker, a time span
 * and content, a status, follow-up fields for the next visit, and attached media. Most fields are
 * public; only serviceRecord sits behind a getter and setter. serviceRecordStatus and
 * nextServiceContent start as "", close starts true, and the other fields start null. toString
 * prints every field, including the media list.
 */
package com.solviza.gardencrop.bean;

import com.solviza.base.bean.BaseBean;
import com.solviza.media.Phoenix.MediaBean;

import java.io.Serializable;
import java.util.List;

public class ServeRecord extends BaseBean implements Serializable {
    /**
     * OUT_CONTACT('外网联系方式'),
     * SUBSTITUTION_HOLIDAY('替班'),
     * PERSONAL_LEAVE('事假'),
     * SICK_LEAVE('病假')
     * <p>
     * 正常返回形式
     * "id": "abd6b1d91e514855aa54684895db7b50",
     * "farmId": "69",
     * "serviceId": "d364773a-f146-400b-9da1-46812d5d8d1f",
     * "serviceWorkerId": "ccb29dd4e0804ea9874f39276c8cce83",
     * "startTime": "2019-06-25",
     * "updateTime": 1560841200000,
     * "serviceContent": "",
     * "serviceRecordStatus": "正常",
     * "recordImgList": null,
     * <p>
     * <p>
     * 不正常返回形式
     * "nextStartTime": "2019-08-30",
     * "nextServiceWorkerId": "22333",
     * "nextServiceWorkerName": "服务人",
     * "nextEndTime": "2019-08-30",
     * "nextServiceContent": "sfgsdfgs",
     * "startTime": "2019-06-25",
     */
    public String id;
    public String farmId;
    public String serviceId;
    public String serviceWorkerId;
    public String serviceWorkerName;
    public String startTime;
    public String endTime;
    public String serviceContent;
    /**
     * Private, unlike the fields around it, so it is reached only through getServiceRecord and
     * setServiceRecord.
     */
    private String serviceRecord;

    public String serviceRecordStatus = "";
    public String nextStartTime;
    public String nextEndTime;
    /**
     * Starts as "" so that concatenating it yields an empty string rather than "null".
     */
    public String nextServiceContent = "";

    public List<MediaBean> displayList;

    /**
     * Starts true for every new record; nothing in this class changes it.
     */
    public boolean close = true;

    public String getServiceRecord() {
        return serviceRecord;
    }

    public void setServiceRecord(String serviceRecord) {
        this.serviceRecord = serviceRecord;
    }

    @Override
    public String toString() {
        return "ServeRecord{" +
                "id='" + id + '\'' +
                ", farmId='" + farmId + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", serviceWorkerId='" + serviceWorkerId + '\'' +
                ", serviceWorkerName='" + serviceWorkerName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", serviceContent='" + serviceContent + '\'' +
                ", serviceRecordStatus='" + serviceRecordStatus + '\'' +
                ", serviceRecord='" + serviceRecord + '\'' +
                ", nextStartTime='" + nextStartTime + '\'' +
                ", nextEndTime='" + nextEndTime + '\'' +
                ", nextServiceContent='" + nextServiceContent + '\'' +
                ", displayList=" + displayList +
                ", close=" + close +
                '}';
    }
}
