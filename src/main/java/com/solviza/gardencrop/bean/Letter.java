/*
 * A chat message bean that also tells a multi-type list adapter which row layout to use.
 * getItemType compares senderId with the static SendLetterFragment.userIdentityId, so that field
 * must hold the current user's id before the list is drawn. Changing that field changes how
 * existing letters are classified on the next bind.
 */
package com.solviza.gardencrop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solviza.gardencrop.fragment.people.SendLetterFragment;

/**
 * One chat message. contentType: 0 text, 1 image, 2 media (content then holds the URL).
 * A letter whose sender is the current user is shown as sent (type 2), any other as accepted (type 1).
 */
public class Letter implements MultiItemEntity {

    /**
     * These numbers are the item types returned by getItemType, so the adapter must register its
     * layouts under the same values.
     */
    public static final int ACCEPT = 1;
    public static final int SEND = 2;

    private String id;
    private String parentId;
    /**
     * senderId is an int while reciverId is a string, so comparing sender with receiver needs a
     * conversion.
     */
    private int senderId;
    private String reciverId;
    private String content;
    private int contentType;
    private String headImg;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public String getReciverId() {
        return reciverId;
    }

    public void setReciverId(String reciverId) {
        this.reciverId = reciverId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int getItemType() {
        // With userIdentityId 7, a letter with senderId 7 is SEND (2) and one with senderId 3 is
        // ACCEPT (1).
        return senderId == SendLetterFragment.userIdentityId ? SEND : ACCEPT;
    }
}
