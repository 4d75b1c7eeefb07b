/*
 * Calls the comment screen makes on its presenter: posting to a post, action or challenge, loading
 * comments, and scrolling.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity;

public interface ICommentPresenter<V> {
    void setComment(String challengeId, String postId, String comment, long timeZone);
    void setActionComment(String actionId, String comment, long timeZone);
    void setChallengeComment(String challengeId, String comment, long timeZone);
    void setCommentList(String postId);
    void scrollRecycler();
}
