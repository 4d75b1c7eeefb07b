/*
 * Declares the three loading steps the profile screen triggers: header data, challenge list and
 * badges.
 */
package com.obvelin.tagit.UI.Profile;

public interface IProfilePresenter<v> {
    void setupProfile();
    void setChallengeList() ;
    void setUserBadges() ;
}
