package com.obvelin.tagit.Model;

/**
 * A chat message under messages/<id>, with the two user-messages entries pointing at it. fromId is
 * public because the message list compares it directly with the signed-in uid.
 */
public class Message {

    public String fromId;
    private String toId;
    private String text;
    private long timestamp;

    public Message() {
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
