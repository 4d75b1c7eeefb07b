/*
 * Reads the descriptive part of a challenge node: caption, location, visibility, and the start and
 * end values. Other keys of the node have no property here.
 */
package com.obvelin.tagit.Model.Challenges;

/**
 * Read-only view of the same challenges/<id> node, for the challenge's about page. The end time is
 * stored under endTime and read through getEdnTime. visiblity 0 means private.
 */
public class Challenge {

    private String caption;
    private String location;
    /**
     * An int flag, where 0 reads as private and a missing key also gives 0.
     */
    private int visiblity;
    /**
     * startDate and expirationDate fall back to 0 when their keys are missing.
     */
    private long startDate;
    private long expirationDate;
    private String starttime;
    /**
     * Written by setEndTime and read by getEdnTime. No getter here is named after endTime.
     */
    private String endTime;

    /**
     * This empty constructor lets the database mapper create the object before filling it.
     */
    public Challenge() {
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getVisiblity() {
        return visiblity;
    }

    public void setVisiblity(int visiblity) {
        this.visiblity = visiblity;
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

    public String getEdnTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
