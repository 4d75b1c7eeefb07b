/*
 * The three loading steps that fill a profile screen with data.
 */
package com.obvelin.tagitgame.UI.Profile;

public interface IProfilePresenter<v> {
    void setupProfile();
    void setChallengeList();
    void setUserBadges();

}
