/*
 * Holds the one action the challenge search fragment asks for.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge;

public interface ISearchChallengePreseneter<v> {
    public void searchForChallenge(String query);
}
