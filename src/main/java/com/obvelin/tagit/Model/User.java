/*
 * Mutable record for one user, used for profile reads, the sign-up write and the search and invite
 * lists. Fields are plain get/set pairs with no checks, and objectID is the only one without a
 * setter. LocationPresenter.saveUser builds a fresh User and sets only name, birthdate, country,
 * city and picture. Everything else it carries is the Java default: 0 points and counts, false
 * flags and a null id.
 */
package com.obvelin.tagit.Model;

/**
 * A user as stored under users/<uid> and as found by the user search (which names the key objectID).
 * id is the node key and challengeCount the size of the challenges child, both set after reading;
 * invited and participed mark users in the invite list.
 */
public class User {

    private String id;
    /**
     * No setter: app code can read this key but cannot assign it.
     */
    private String objectID;
    private String fullName;
    private String userProfileImagePath;
    private String city;
    private String country;
    /**
     * Kept as text, as copied from UserInfo.Birthday; no date parsing happens here.
     */
    private String birthdate;
    /**
     * The balance TagitPointService watches under users/<uid>/points.
     */
    private int points;
    private boolean weeklyChallengeCreated;
    private int challengeCount;
    /**
     * Stored numbers, not counted from any list in this class.
     */
    private int followerCount;
    private int followingCount;
    private boolean invited;
    private boolean participed;

    /**
     * Needed alongside the setters: LocationPresenter creates the user empty and fills it field by
     * field.
     */
    public User() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObjectID() {
        return objectID;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserProfileImagePath() {
        return userProfileImagePath;
    }

    public void setUserProfileImagePath(String userProfileImagePath) {
        this.userProfileImagePath = userProfileImagePath;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Boolean getters here use the get prefix, like getInvited and getParticiped, not is.
     */
    public boolean getWeeklyChallengeCreated() {
        return weeklyChallengeCreated;
    }

    public void setWeeklyChallengeCreated(boolean weeklyChallengeCreated) {
        this.weeklyChallengeCreated = weeklyChallengeCreated;
    }

    public int getChallengeCount() {
        return challengeCount;
    }

    public void setChallengeCount(int challengeCount) {
        this.challengeCount = challengeCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public boolean getInvited() {
        return invited;
    }

    public void setInvited(boolean invited) {
        this.invited = invited;
    }

    public boolean getParticiped() {
        return participed;
    }

    public void setParticiped(boolean participed) {
        this.participed = participed;
    }
}
