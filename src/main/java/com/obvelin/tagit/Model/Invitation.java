/*
 * Holds the date, state and inviter of one invitation as plain properties for the database mapper.
 */
package com.obvelin.tagit.Model;

/**
 * An invitation to a challenge, stored under invites/<challengeId>/<invited uid>. state 0 means
 * sent.
 */
public class Invitation {

    /**
     * Read as a long, or 0 when the key is missing.
     */
    private long date;
    /**
     * An int code, so a missing key reads as 0, the same as sent.
     */
    private int state;
    private String invitedBy;

    /**
     * The mapper needs this empty constructor to build the object.
     */
    public Invitation() {
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getInvitedBy() {
        return invitedBy;
    }

    public void setInvitedBy(String invitedBy) {
        this.invitedBy = invitedBy;
    }
}
