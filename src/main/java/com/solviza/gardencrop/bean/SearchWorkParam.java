/*
 * Serializable search criteria for farm works. It holds a type flag, keyword text, a first-level
 * activity id, a completion state and a start and end time. All are plain fields with getters and
 * setters.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

/**
 * A farm-work search (type 0 = keyword, 1 = conditions), also kept as search history.
 */
public class SearchWorkParam implements Serializable {
    /**
     * Defaults to 0, the keyword type, when setType is never called.
     */
    private int type;
    private String searchTxt;
    private String activityFirstId;
    private String completeState;
    /**
     * startTime and endTime are unchecked strings. Nothing here ensures that either one is set or
     * that the start comes before the end.
     */
    private String startTime;
    private String endTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSearchTxt() {
        return searchTxt;
    }

    public void setSearchTxt(String searchTxt) {
        this.searchTxt = searchTxt;
    }

    public String getActivityFirstId() {
        return activityFirstId;
    }

    public void setActivityFirstId(String activityFirstId) {
        this.activityFirstId = activityFirstId;
    }

    public String getCompleteState() {
        return completeState;
    }

    public void setCompleteState(String completeState) {
        this.completeState = completeState;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
