package com.obvelin.tagit.Model;

/**
 * One row of the worldwide or country leaderboard as the ranking routes answer it. The natural
 * order is by points, highest first.
 */
public class UserChallengeRanking implements Comparable<UserChallengeRanking> {

    private String uid;
    private String fullName;
    private String country;
    private String userProfileImagePath;
    private int points;

    public String getUid() {
        return uid;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCountry() {
        return country;
    }

    public String getUserProfileImagePath() {
        return userProfileImagePath;
    }

    public int getPoints() {
        return points;
    }

    /**
     * Most points first, so the first row of a sorted list is rank #1.
     */
    @Override
    public int compareTo(UserChallengeRanking other) {
        return Integer.compare(other.points, points);
    }
}
