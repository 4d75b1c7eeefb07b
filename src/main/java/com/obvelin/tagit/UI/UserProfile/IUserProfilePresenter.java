/*
 * Actions the profile screen asks of its presenter, each keyed by the id of the viewed user.
 */
package com.obvelin.tagit.UI.UserProfile;

public interface IUserProfilePresenter<V> {
    void setUserProfile(String u_id);

    void followUser(String u_id);

    void unfollowUser(String u_id);

    void setChallengeList(String u_id);

    void handlePrivateAccountState(String u_id);

    void sendRequest(String u_id);
}
