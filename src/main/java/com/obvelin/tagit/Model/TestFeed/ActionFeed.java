package com.obvelin.tagit.Model.TestFeed;

/**
 * One feed entry as the feed route answers it: the action (type takes the same values as
 * Action.type) with its challenge, post and author filled in.
 */
public class ActionFeed {

    private String type;
    private String challengeId;
    private String owner;
    private long creationDate;
    private ActionFeedChallenge challenge;
    private ActionFeedPost post;
    private ActionFeedUser user;

    public String getType() {
        return type;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public String getOwner() {
        return owner;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public ActionFeedChallenge getChallenge() {
        return challenge;
    }

    public ActionFeedPost getPost() {
        return post;
    }

    public ActionFeedUser getUser() {
        return user;
    }
}
