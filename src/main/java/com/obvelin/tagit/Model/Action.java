package com.obvelin.tagit.Model;

import io.realm.RealmObject;

/**
 * One entry of the activity feed, stored under actions/<id> and also kept in Realm, where the home
 * feed reads it newest creationDate first. type is "challenge", "post_image", "post_video" or
 * "participate"; owner is the uid of the author. id is the node key, set after reading.
 */
public class Action extends RealmObject {

    private String id;
    private String type;
    private String challengeId;
    private String postId;
    private String owner;
    private long creationDate;
    private int likesCount;
    private int commentsCount;

    public Action() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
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
}
