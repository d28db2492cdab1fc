/*
 * Holds one farming-activity execution record as a serializable bean made of plain getter/setter
 * pairs. It has no logic except that five getters (completeState, prefix, landName, execName,
 * state) turn a null field into an empty string through Guava's Strings.nullToEmpty, while the
 * others return the field as it is, possibly null. The two MediaBean lists are kept by reference.
 * toString reads the raw fields, so it can show null where the getters would return an empty
 * string.
 */
package com.solviza.gardencrop.bean;

import com.google.common.base.Strings;
import com.solviza.media.Phoenix.MediaBean;

import java.io.Serializable;
import java.util.List;

public class WorkLog implements Serializable {
    /**
     * A fixed serialVersionUID lets Java serialization accept streams written by other builds of
     * this class without a stream class mismatch, so adding or removing fields does not by itself
     * break reading them.
     */
    private static final long serialVersionUID = 722013547246448670L;
    private String id;// 方案多人id
    private String prefix;// 执行的前缀 如张三、执行等等
    private String operationStandard;// 农事活动具体的操作标准
    /**
     * The start and end times are primitive longs, so a record whose times were never set reports
     * 0, not null.
     */
    private long activityStartTime;// 农事活动开始时间
    private long activityEndTime;
    private String activityName;// 农事活动名称
    private String activityTime;// 方案执行的日期
    private String landName;// 地名称
    private String executorId;// 执行人ID
    private String execName;//执行人姓名
    /**
     * A caller cannot tell an unset state from an empty one, because getCompleteState returns an
     * empty string when the field is null; compare against the codes above only after that.
     */
    private String completeState;// 完成状态：0=未完成，1=已完成，2=继续，4=已中止
    private String state;//是否更新了方案 0未更新 1已更新
    private String remarks;//备注
    /**
     * Both media lists are assigned and returned by reference without copying, and they stay null
     * until set, so callers must check for null before iterating.
     */
    private List<MediaBean> displays;
    private List<MediaBean> operateDisplays;//操作前后的对比图
    /**
     * The accessors are isCheck and setCheck, so bean-based tools see the property as "check", not
     * "isCheck".
     */
    private boolean isCheck;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<MediaBean> getOperateDisplays() {
        return operateDisplays;
    }

    public void setOperateDisplays(List<MediaBean> operateDisplays) {
        this.operateDisplays = operateDisplays;
    }

    public String getCompleteState() {
        // Strings.nullToEmpty(null) gives an empty string, so callers can call equals on the
        // result without a null check.
        return Strings.nullToEmpty(completeState);
    }

    public void setCompleteState(String completeState) {
        this.completeState = completeState;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrefix() {
        return Strings.nullToEmpty(prefix);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getOperationStandard() {
        return operationStandard;
    }

    public void setOperationStandard(String operationStandard) {
        this.operationStandard = operationStandard;
    }

    public long getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(long activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getLandName() {
        return Strings.nullToEmpty(landName);
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public String getExecName() {
        return Strings.nullToEmpty(execName);
    }

    public void setExecName(String execName) {
        this.execName = execName;
    }

    public String getState() {
        return Strings.nullToEmpty(state);
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<MediaBean> getDisplays() {
        return displays;
    }

    public void setDisplays(List<MediaBean> displays) {
        this.displays = displays;
    }

    @Override
    public String toString() {
        // Uses the fields directly, so a null landName prints as landName='null' even though
        // getLandName() would return an empty string.
        return "WorkLog{" +
                "id='" + id + '\'' +
                ", prefix='" + prefix + '\'' +
                ", operationStandard='" + operationStandard + '\'' +
                ", activityStartTime=" + activityStartTime +
                ", activityEndTime=" + activityEndTime +
                ", activityName='" + activityName + '\'' +
                ", activityTime='" + activityTime + '\'' +
                ", landName='" + landName + '\'' +
                ", executorId='" + executorId + '\'' +
                ", execName='" + execName + '\'' +
                ", completeState='" + completeState + '\'' +
                ", state='" + state + '\'' +
                ", remarks='" + remarks + '\'' +
                ", displays=" + displays +
                ", operateDisplays=" + operateDisplays +
                ", isCheck=" + isCheck +
                '}';
    }
}
