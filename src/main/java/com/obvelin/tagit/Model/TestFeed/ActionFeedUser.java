/*
 * Read-only holder filled from the answer; its name key is fullName, unlike fullname in
 * Posts.User.
 */
package com.obvelin.tagit.Model.TestFeed;

/**
 * The author of a feed entry.
 */
public class ActionFeedUser {

    private String fullName;
    private String userProfileImagePath;

    public String getFullName() {
        return fullName;
    }

    public String getUserProfileImagePath() {
        return userProfileImagePath;
    }
}
