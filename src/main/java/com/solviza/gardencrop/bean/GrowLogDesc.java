/*
 * Serializable description row for one growth log: the log id, a record place, an integer order
 * and two String fields. The names of those two fields match the list fields of GrowLogJson, but
 * here they hold plain text. Accessors store and return values with no conversion or checks.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

public class GrowLogDesc implements Serializable {
    /**
     * Fixed serialization version id; keep it unchanged so instances serialized earlier still
     * load.
     */
    private static final long serialVersionUID = 3656667072975715052L;

    private String growLogId;
    private String recordPlace;
    /**
     * Reads 0 when it was never set.
     */
    private int order;
    private String mergeDescSampleJson;
    private String urlJson;

    public String getGrowLogId() {
        return growLogId;
    }

    public void setGrowLogId(String growLogId) {
        this.growLogId = growLogId;
    }

    public String getRecordPlace() {
        return recordPlace;
    }

    public void setRecordPlace(String recordPlace) {
        this.recordPlace = recordPlace;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getMergeDescSampleJson() {
        return mergeDescSampleJson;
    }

    public void setMergeDescSampleJson(String mergeDescSampleJson) {
        this.mergeDescSampleJson = mergeDescSampleJson;
    }

    public String getUrlJson() {
        return urlJson;
    }

    public void setUrlJson(String urlJson) {
        this.urlJson = urlJson;
    }

    @Override
    public String toString() {
        return "GrowLogDesc{" +
                "growLogId='" + growLogId + '\'' +
                ", recordPlace='" + recordPlace + '\'' +
                ", order=" + order +
                ", mergeDescSampleJson='" + mergeDescSampleJson + '\'' +
                ", urlJson='" + urlJson + '\'' +
                '}';
    }
}
