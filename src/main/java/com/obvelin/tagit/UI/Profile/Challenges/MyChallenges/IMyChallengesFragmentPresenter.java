/*
 * Presenter contract for the challenges screen, whose one method fills the recycler.
 */
package com.obvelin.tagit.UI.Profile.Challenges.MyChallenges;

public interface IMyChallengesFragmentPresenter<V> {
    void setupMyChallengesList();
}
