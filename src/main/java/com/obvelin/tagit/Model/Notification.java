/*
 * Maps one notification node to plain properties, which the notification list reads. Nothing here
 * checks type or seen, so any string or int from the node is kept as it is.
 */
package com.obvelin.tagit.Model;

/**
 * A notification under notifications/<uid>/<id>. type tells what happened ("follow", "invite",
 * "finish", "accept", "proof", "like…", "comment…"); seen is 0 until the list has been opened.
 */
public class Notification {

    private String sender;
    private String type;
    private String message;
    /**
     * A long, or 0 when the node has no timestamp.
     */
    private long timestamp;
    /**
     * An int flag, not a boolean. A missing key reads as 0, the same as not seen.
     */
    private int seen;
    /**
     * challengeId and postId stay null when the node lacks those keys.
     */
    private String challengeId;
    private String postId;

    /**
     * The database mapper needs this empty constructor before it sets the fields.
     */
    public Notification() {
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getSeen() {
        return seen;
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }
}
