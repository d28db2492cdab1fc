package com.solviza.gardencrop.event;

/**
 * Posted by the chat input to send a letter. contentType: "0" text, "1" image, "2" media.
 */
public class SendLetterEvent {
    private String content;
    private String contentType;

    public SendLetterEvent(String content, String contentType) {
        this.content = content;
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }
}
