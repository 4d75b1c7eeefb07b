/*
 * Presenter contract for running a challenge search from a text query.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge;

public interface ISearchChallengePreseneter<v>  {
    void searchForChallenge(String query );
}
