/*
 * One shown push message, in the shape NotificationService.save reads: id, title and content.
 */
package com.evvezo.goldenCity.po;

/**
 * A push notification that was shown.
 */
public class XGNotification {
    /**
     * A long, stored in the INTEGER msg_id column; it stays 0 if never set.
     */
    private long msg_id;
    private String title;
    private String content;

    public long getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
