/*
 * Requests the challenge screen sends to its presenter, keyed by challenge id.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge;

public interface IChallengePresenter<V> {

    void getChallengeColor(String id);

    void checkFirstChallengeCreation();

    void claimBadge();

    void claimRewards();

    void setChallengePrivacy(String challenge_id);

}
