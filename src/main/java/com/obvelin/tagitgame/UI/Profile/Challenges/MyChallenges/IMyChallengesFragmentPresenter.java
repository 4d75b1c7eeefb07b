/*
 * Contract for a presenter that fills the current user's own challenge list.
 */
package com.obvelin.tagitgame.UI.Profile.Challenges.MyChallenges;

public interface IMyChallengesFragmentPresenter<v>
{
    void setupMyChallengesList();
}
