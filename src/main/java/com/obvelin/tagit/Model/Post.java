/*
 * Plain data holder for one post: every field has a getter and setter, and nothing is checked,
 * derived or converted, so values come back exactly as they were set. A new Post has type 0,
 * finished false and zero counts, so a post whose type was never set reads as the image or text
 * kind.
 */
package com.obvelin.tagit.Model;

/**
 * A post under posts/<challengeId>/<id>. type is 0 for images or text and 1 for video; finished is
 * true for a proof. The images are stored beside it under postImages, not in this object. id is the
 * node key, set after reading.
 */
public class Post {

    private String id;
    private String userId;
    private String challengeId;
    /**
     * Only 0 and 1 have a meaning in the class comment; the setter stores any int unchanged.
     */
    private int type;
    private String body;
    private String metaMessage;
    private boolean finished;
    private long creationDate;
    /**
     * Stored counters: this class never recounts likes or comments, so they change only through
     * their setters.
     */
    private int likesCount;
    private int commentsCount;
    /**
     * Nothing here ties the video fields to type, so they can hold values whatever type is.
     */
    private String videoUrl;
    private String videoThumb;

    /**
     * Empty constructor, so a Post can be created first and filled through the setters afterwards.
     */
    public Post() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getMetaMessage() {
        return metaMessage;
    }

    public void setMetaMessage(String metaMessage) {
        this.metaMessage = metaMessage;
    }

    public boolean getFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }
}
