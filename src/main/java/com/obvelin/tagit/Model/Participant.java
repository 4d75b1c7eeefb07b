package com.obvelin.tagit.Model;

/**
 * A participant entry under challenges/<id>/participants/<uid>. status is 0 joined, 1 proof sent,
 * 2 rejected, 3 approved; postId is the proof post, empty until one is sent; rank orders the
 * participants.
 */
public class Participant {

    private String postId;
    private int status;
    private long timestamp;
    private int rank;

    public Participant() {
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
