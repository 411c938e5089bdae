/*
 * Holds one notification with plain accessors and no logic. id is text, and state is an int that
 * reads 0 when the key is absent.
 */
package com.weltato.data.entity;

/**
 * 通知：state 为 10 表示已读。
 */
public class Message {
    private String id;
    private String title;
    private String content;
    /**
     * Compare against 10 itself rather than treating any non-zero value as read.
     */
    private int state;
    private String created_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
