/*
 * Carries one challenge between the database node, the Gson-parsed search hits and the screens,
 * using plain fields read and written through getters and setters. Each property is a bare value
 * with no checks, so nothing stops, for example, an expirationDate that comes before startDate. A
 * key missing from the source leaves a reference field null and a numeric field at zero.
 */
package com.obvelin.tagit.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A challenge as stored under challenges/<id> and as found by the challenge search.
 * visiblity is 0 for private and 1 for public, themeColor is the picked colour code, proofType the
 * kind of proof asked for. The setendTime spelling still maps to the endTime key. id is the node key,
 * set after reading; search hits carry it as objectID.
 */
public class Challenge {

    /**
     * Gson fills id from either "id" or "objectID" when reading, and writes it back under "id".
     */
    @SerializedName(value = "id", alternate = {"objectID"})
    private String id;
    private String name;
    private String caption;
    private String link;
    private String category;
    private String location;
    /**
     * A missing coordinate reads as 0.0, so a challenge without a position looks the same as one
     * at latitude 0, longitude 0.
     */
    private double latitude;
    private double longitude;
    /**
     * Stored as an int flag rather than a boolean, so values other than 0 and 1 are kept as they
     * are.
     */
    private int visiblity;
    private int proofType;
    /**
     * When the key is missing the value is 0, the same as a picked colour code of 0.
     */
    private int themeColor;
    /**
     * startDate and expirationDate are longs, and each falls back to 0 when its key is missing.
     */
    private long startDate;
    private long expirationDate;
    /**
     * starttime and endTime are strings kept separate from the numeric dates, so the two pairs are
     * never converted into each other here.
     */
    private String starttime;
    private String endTime;
    /**
     * pathImg is a string, and nothing here checks that it points at a file.
     */
    private String pathImg;
    private String userId;
    /**
     * The like, comment and participant counts are plain ints that nothing here computes or
     * updates, so they hold whatever the source provided, or 0.
     */
    private int likesCount;
    private int commentsCount;
    private int participantCount;

    /**
     * The database mapper and Gson need this empty constructor to create the object before they
     * set its properties.
     */
    public Challenge() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getVisiblity() {
        return visiblity;
    }

    public void setVisiblity(int visiblity) {
        this.visiblity = visiblity;
    }

    public int getProofType() {
        return proofType;
    }

    public void setProofType(int proofType) {
        this.proofType = proofType;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    /**
     * The setter for this value is setendTime, spelled with a lowercase e, while this getter is
     * getEndTime.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setendTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPathImg() {
        return pathImg;
    }

    public void setPathImg(String pathImg) {
        this.pathImg = pathImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public int getParticipantCount() {
        return participantCount;
    }

    public void setParticipantCount(int participantCount) {
        this.participantCount = participantCount;
    }
}
