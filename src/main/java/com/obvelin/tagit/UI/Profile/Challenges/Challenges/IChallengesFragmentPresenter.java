/*
 * Presenter contract with a single step: build the view's challenge list and fill it.
 */
package com.obvelin.tagit.UI.Profile.Challenges.Challenges;

public interface IChallengesFragmentPresenter<V> {

    void setupChallengesList();
}
