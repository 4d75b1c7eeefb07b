/*
 * Presenter contract with a single step, setupChallengesList, which ChallengesFragment calls after
 * attaching.
 */
package com.obvelin.tagitgame.UI.Profile.Challenges.Challenges;

public interface IChallengesFragmentPresenter<V> {
    void setupChallengesList();
}
