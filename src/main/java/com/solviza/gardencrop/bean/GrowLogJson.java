/*
 * Structured form of a growth-log description: a record place, an integer order and typed lists of
 * MergeDescSampleJson and UrlJson. The list field names match GrowLogDesc's string fields.
 * Accessors pass values through unchanged.
 */
package com.solviza.gardencrop.bean;

import java.util.List;

public class GrowLogJson {

    private String recordPlace;
    /**
     * Primitive int, so it reads 0 when it was never set, while the list fields start as null.
     */
    private int order;
    private List<MergeDescSampleJson> mergeDescSampleJson;
    private List<UrlJson> urlJson;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getRecordPlace() {
        return recordPlace;
    }

    public void setRecordPlace(String recordPlace) {
        this.recordPlace = recordPlace;
    }

    public List<MergeDescSampleJson> getMergeDescSampleJson() {
        return mergeDescSampleJson;
    }

    public void setMergeDescSampleJson(List<MergeDescSampleJson> mergeDescSampleJson) {
        this.mergeDescSampleJson = mergeDescSampleJson;
    }

    public List<UrlJson> getUrlJson() {
        return urlJson;
    }

    public void setUrlJson(List<UrlJson> urlJson) {
        this.urlJson = urlJson;
    }

    @Override
    public String toString() {
        return "GrowLogJson{" +
                "recordPlace='" + recordPlace + '\'' +
                ", mergeDescSampleJson=" + mergeDescSampleJson +
                ", urlJson=" + urlJson +
                '}';
    }
}
