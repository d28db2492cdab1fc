/*
 * Holds one notice record: read flag, user and farm ids, title, content, type, image, a RemindMap,
 * dictionary code, creation time, URL and mapper id. It is a mutable Serializable bean with plain
 * accessors. The one exception is getRemindContent, which never returns null.
 */
package com.solviza.gardencrop.bean;

import com.google.common.base.Strings;

import java.io.Serializable;

public class CashNotice implements Serializable {

    private String id;
    /**
     * An int rather than a boolean, and it stays 0 until set.
     */
    private int isRead;
    private int userId;
    /**
     * Declared as Object, like img, dictCode, url and mapperId, so readers must check or cast the
     * runtime type before using the value.
     */
    private Object remindId;
    private int farmId;
    private String remindTitle;
    private String remindContent;
    private String remindType;
    private Object img;
    /**
     * Serialization also requires RemindMap to be serializable; otherwise writing a CashNotice
     * fails with NotSerializableException.
     */
    private RemindMap remindMap;
    private Object dictCode;
    private String createTime;
    private Object url;
    private Object mapperId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Object getRemindId() {
        return remindId;
    }

    public void setRemindId(Object remindId) {
        this.remindId = remindId;
    }

    public int getFarmId() {
        return farmId;
    }

    public void setFarmId(int farmId) {
        this.farmId = farmId;
    }

    public String getRemindTitle() {
        return remindTitle;
    }

    public void setRemindTitle(String remindTitle) {
        this.remindTitle = remindTitle;
    }

    public String getRemindContent() {
        // Guava's nullToEmpty turns a null into "", so callers can use the content without a null
        // check. The field itself still keeps null.
        return Strings.nullToEmpty(remindContent);
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public Object getImg() {
        return img;
    }

    public void setImg(Object img) {
        this.img = img;
    }

    public RemindMap getRemindMap() {
        return remindMap;
    }

    public void setRemindMap(RemindMap remindMap) {
        this.remindMap = remindMap;
    }

    public Object getDictCode() {
        return dictCode;
    }

    public void setDictCode(Object dictCode) {
        this.dictCode = dictCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public Object getMapperId() {
        return mapperId;
    }

    public void setMapperId(Object mapperId) {
        this.mapperId = mapperId;
    }

    @Override
    public String toString() {
        // Reads remindContent from the field directly, so a null content prints as null here even
        // though the getter returns "".
        return "CashNotice{" +
                "id='" + id + '\'' +
                ", isRead=" + isRead +
                ", userId=" + userId +
                ", remindId=" + remindId +
                ", farmId=" + farmId +
                ", remindTitle='" + remindTitle + '\'' +
                ", remindContent='" + remindContent + '\'' +
                ", remindType='" + remindType + '\'' +
                ", img=" + img +
                ", remindMap=" + remindMap +
                ", dictCode=" + dictCode +
                ", createTime='" + createTime + '\'' +
                ", url=" + url +
                ", mapperId=" + mapperId +
                '}';
    }

    /**
     * Its place at the end of the class has no effect. The fixed value keeps older serialized
     * notices readable after the class changes.
     */
    private static final long serialVersionUID = 8376647718804464782L;
}
