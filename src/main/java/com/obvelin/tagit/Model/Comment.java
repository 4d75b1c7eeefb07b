package com.obvelin.tagit.Model;

/**
 * A comment under comments/<post, challenge or action id>/<id>: its text, when it was made and who
 * made it.
 */
public class Comment {

    private String comment;
    private long date;
    private String userId;

    public Comment() {
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
