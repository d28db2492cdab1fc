/*
 * Serializable holder of the single warnId that ties a notice to its warning record.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

/**
 * Link of a notice to its warning record.
 */
public class RemindMap implements Serializable {

    private String warnId;

    public String getWarnId() {
        return warnId;
    }

    public void setWarnId(String warnId) {
        this.warnId = warnId;
    }

    @Override
    public String toString() {
        return "RemindMap{" +
                "warnId='" + warnId + '\'' +
                '}';
    }
}
