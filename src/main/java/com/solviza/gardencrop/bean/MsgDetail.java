/*
 * Message detail record with type, title, content, probability, a time range, push time, and
 * disease and crop fields, all strings. Seven getters pass their field through Guava's
 * Strings.nullToEmpty and never return null. getTitle, getStartTime, getEndTime and
 * getDiseaseInfoId return the raw field, which may be null. toString reads the fields directly, so
 * it prints null where a getter would give an empty string.
 */
package com.solviza.gardencrop.bean;

import com.google.common.base.Strings;

public class MsgDetail {

    private String type;
    private String title;
    private String content;
    private String probability;
    private String startTime;
    private String endTime;
    private String pushTime;
    private String diseaseInfoId;
    private String diseaseInfo;
    private String cropsVariety;
    private String cropsType;

    public String getCropsVariety() {
        // nullToEmpty turns null into "" and returns any other string, including an empty one,
        // unchanged.
        return Strings.nullToEmpty(cropsVariety);
    }

    public void setCropsVariety(String cropsVariety) {
        this.cropsVariety = cropsVariety;
    }

    public String getCropsType() {
        return Strings.nullToEmpty(cropsType);
    }

    public void setCropsType(String cropsType) {
        this.cropsType = cropsType;
    }

    public String getType() {
        return Strings.nullToEmpty(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Unlike content, the title is returned with no null fallback, so callers must check it for
     * null before use.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return Strings.nullToEmpty(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProbability() {
        return Strings.nullToEmpty(probability);
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    /**
     * Start and end times are returned raw; no parsing, and no check that one comes before the
     * other, happens here.
     */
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

    public String getPushTime() {
        return Strings.nullToEmpty(pushTime);
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    /**
     * The id is returned raw while getDiseaseInfo returns "" in place of null, so the two can
     * disagree about whether disease data is present.
     */
    public String getDiseaseInfoId() {
        return diseaseInfoId;
    }

    public void setDiseaseInfoId(String diseaseInfoId) {
        this.diseaseInfoId = diseaseInfoId;
    }

    public String getDiseaseInfo() {
        return Strings.nullToEmpty(diseaseInfo);
    }

    public void setDiseaseInfo(String diseaseInfo) {
        this.diseaseInfo = diseaseInfo;
    }

    @Override
    public String toString() {
        return "MsgDetail{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", probability='" + probability + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", pushTime='" + pushTime + '\'' +
                ", diseaseInfoId='" + diseaseInfoId + '\'' +
                ", diseaseInfo='" + diseaseInfo + '\'' +
                ", cropsVariety='" + cropsVariety + '\'' +
                ", cropsType='" + cropsType + '\'' +
                '}';
    }
}
