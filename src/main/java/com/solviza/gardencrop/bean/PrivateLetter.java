/*
 * Data holder for one row of the private-letter list. It keeps a parent id, two name fields, the
 * message content, a creation time and a head image, all as strings with plain getters and setters
 * and no validation or conversion.
 */
package com.solviza.gardencrop.bean;

/**
 * One conversation row of the private-letter list.
 */
public class PrivateLetter {

    private String parentId;
    private String userName;
    private String belongName;
    private String content;
    /**
     * Held as a String with no parsing, so any ordering or formatting by time must be done by
     * callers.
     */
    private String createTime;
    /**
     * Raw image reference; no url is built here.
     */
    private String headImg;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBelongName() {
        return belongName;
    }

    public void setBelongName(String belongName) {
        this.belongName = belongName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
