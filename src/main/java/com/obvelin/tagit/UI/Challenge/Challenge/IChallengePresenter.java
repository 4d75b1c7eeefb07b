/*
 * Lists the requests ChallengeActivity makes of its presenter, keyed by challenge id where one is
 * needed.
 */
package com.obvelin.tagit.UI.Challenge.Challenge;

public interface IChallengePresenter<v>{
    void getChallengeColor(String id);

    void checkFirstChallengeCreation();

    void claimBadge();

    void claimRewards();

    void setChallengePrivacy(String id);
}
