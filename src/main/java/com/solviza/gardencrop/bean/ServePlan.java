package com.solviza.gardencrop.bean;

import com.solviza.base.bean.BaseBean;
import com.solviza.media.Phoenix.MediaBean;

import java.util.List;

public class ServePlan extends BaseBean {

    /**
     * "executorId","executorName"
     *
     * "id": "eb6f6fdc-755d-4633-9a95-aa27f0cab77c",
     * "serviceWorkerId": "ccb29dd4e0804ea9874f39276c8cce83", id
     * "serviceWorkerName": name
     * "serviceType": "TYPE_SOIL_SAMPLING", tpey
     * "serviceTypeName": "土样采集",
     * "date": "2019-06-25",
     * "serviceStatus": "UNFINISHED"
     *
     * "checked": true, 是否选中，包括主服务与服务小项
     * "serviceType": "NABOTA", type
     * "id": "8ad68326-af90-4573-976a-18fcd732400a",
     * "name": "traversal",
     * "serviceStatus": "UNFINISHED" status（服务状态，只看是否是完成，代表服务条目上打勾）
     */
    public String id;
    public String serviceWorkerId;
    public String serviceWorkerName;
    public String serviceType;
    public String serviceTypeName;
    public String date;

    public String farmName;
    /**
     * 服务状态："1" 待执行，"2" 进行中，"3" 已完成
     */
    public String serviceStatus;
    /**
     * These fields start as "" so reads need no null check; fields without an initialiser start as
     * null.
     */
    public String startTime="";
    public String endTime="";
    public String serviceContent="";
    public String farmId;
    public String month="";
    public String name;
    /**
     * Filled from the type argument of the four-argument constructor; serviceType is separate and
     * no constructor sets it.
     */
    public String tpey;
    public String updateTime="";
    //MOBILE("移动入户"),TELEPHONE("电话"), ONLINE("线上");
    public String serviceRecord;
    public String executorName="";
    public String prefix="";


    /**
     * No empty list is created, so this is null until set.
     */
    public List<MediaBean> displayList;

    public ServePlan(){}
    /**
     * Sets only serviceTypeName; fields without an initialiser stay null.
     */
    public  ServePlan(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public ServePlan(String name, String date,String type,String month) {
        this.name = name;
        this.date = date;
        this.tpey = type;
        this.month = month;
    }

    /**
     "executorId": "2",
     "executorName": "执行人",
     "startTime": "2019-04-01",
     "endTime": "2019-04-24",
     "serviceContent": "内容",
     "serviceType": "SOIL_SAMPLING",
     "farmId": "1",
     "farmName": "农场"

     // 记录页面填充的数据

     "serviceWorkerId": "22",
     "serviceWorkerName": "服务人",
     "month": "01"
     */
}
