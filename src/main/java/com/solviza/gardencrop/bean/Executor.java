/*
 * Holds a candidate executor's user id and display name, both as strings, with only the default
 * constructor.
 */
package com.solviza.gardencrop.bean;

/**
 * A person who may execute a farm work.
 */
public class Executor {
    private String userId;
    private String executorName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExecutorName() {
        return executorName;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }
}
