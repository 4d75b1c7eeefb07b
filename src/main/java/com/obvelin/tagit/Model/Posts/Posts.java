package com.obvelin.tagit.Model.Posts;

/**
 * A post as the challenge posts route answers it, also handed to the comments screen as JSON in the
 * "post" extra. liked tells whether the signed-in user likes it; mediaPath is its picture.
 */
public class Posts {

    private String id;
    private String body;
    private String metaMessage;
    private String mediaPath;
    private long creationDate;
    private int likesCount;
    private int commentsCount;
    private boolean liked;
    private User user;

    public String getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public String getMetaMessage() {
        return metaMessage;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public boolean getLiked() {
        return liked;
    }

    public User getUser() {
        return user;
    }

    /**
     * The author as the posts route gives it; the name key is spelled fullname.
     */
    public static class User {

        private String fullname;
        private String userProfileImagePath;

        public String getFullname() {
            return fullname;
        }

        public String getUserProfileImagePath() {
            return userProfileImagePath;
        }
    }
}
