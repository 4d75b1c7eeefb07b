/*
 * Actions the profile screen asks of its presenter; every method takes the id of the profile being
 * viewed.
 */
package com.obvelin.tagitgame.UI.UserProfile;

public interface IUserProfilePresenter<v> {

    void setUserProfile(String id);

    void followUser(String id);

    void unfollowUser(String id);

    void setChallengeList(String id);

    void handlePrivateAccountState(String id);

    void sendRequest(String user_id);
}
