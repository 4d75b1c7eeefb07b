/*
 * Presenter contract with three send operations keyed by different target ids (a post within a
 * challenge, an action, a challenge), plus loading the comment list and scrolling it to the end.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity;

public interface ICommentPresenter<v> {

    void setComment(String challengeId, String postId, String message, long timeMilli);

    void setActionComment(String actionId, String message, long timeMilli);

    void setChallengeComment(String challengeId, String message, long timeMilli);

    void setCommentList(String postId);

    void scrollRecycler();
}
