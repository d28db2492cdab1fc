/*
 * Represents one scheduled farming activity: id, prefix, name, operation standard, start and end
 * dates and duration, land, executor, and completion and state flags. Dates and flags are strings,
 * so ordering or comparing them is left to the caller. Three getters (activity name, start time,
 * land name) turn null into "" through Strings.nullToEmpty; the rest return their fields as
 * stored, which may be null. toString reads the fields directly, so it shows 'null' where those
 * three getters would return "".
 */
package com.solviza.gardencrop.bean;

import com.google.common.base.Strings;

public class Scheme {
    /**
     * id : 2021
     * prefix : prefix
     * activityName : 保叶
     * operationStandard : 0
     * activityStartTime : 2019-05-01
     * activityEndTime : 2019-05-02
     * activityTime : 0
     * landName : 土地名称
     * executorId : null
     * execName : null
     * completeState : 0
     * state : 0
     */

    private int id;
    private String prefix;
    private String activityName;
    private String operationStandard;
    private String activityStartTime;
    private String activityEndTime;
    private String activityTime;
    private String landName;
    /**
     * Typed Object, so it holds whatever value is assigned (null in the sample); callers must
     * check its runtime type before casting.
     */
    private Object executorId;
    private String execName;
    private String completeState;
    private String state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getActivityName() {
        return Strings.nullToEmpty(activityName);
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getOperationStandard() {
        return operationStandard;
    }

    public void setOperationStandard(String operationStandard) {
        this.operationStandard = operationStandard;
    }

    public String getActivityStartTime() {
        // A null start time becomes "", and "" sorts before any date string such as "2019-05-01"
        // under String.compareTo.
        return Strings.nullToEmpty(activityStartTime);
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        // Unlike the start time, the end time is returned as stored and may be null.
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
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

    public Object getExecutorId() {
        return executorId;
    }

    public void setExecutorId(Object executorId) {
        this.executorId = executorId;
    }

    public String getExecName() {
        return execName;
    }

    public void setExecName(String execName) {
        this.execName = execName;
    }

    public String getCompleteState() {
        return completeState;
    }

    public void setCompleteState(String completeState) {
        this.completeState = completeState;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "Scheme{" +
                "id=" + id +
                ", prefix='" + prefix + '\'' +
                ", activityName='" + activityName + '\'' +
                ", operationStandard='" + operationStandard + '\'' +
                ", activityStartTime='" + activityStartTime + '\'' +
                ", activityEndTime='" + activityEndTime + '\'' +
                ", activityTime='" + activityTime + '\'' +
                ", landName='" + landName + '\'' +
                ", executorId=" + executorId +
                ", execName='" + execName + '\'' +
                ", completeState='" + completeState + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
