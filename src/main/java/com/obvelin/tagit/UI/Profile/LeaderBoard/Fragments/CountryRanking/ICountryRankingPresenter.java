/*
 * Presenter contract with one call that starts loading country rankings.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking;

public interface ICountryRankingPresenter<v> {

    void getCountryRanking();
}
