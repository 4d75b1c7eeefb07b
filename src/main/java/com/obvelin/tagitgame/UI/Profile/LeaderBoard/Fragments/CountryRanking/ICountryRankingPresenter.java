/*
 * Presenter contract with a single call that starts loading the country ranking.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking;

public interface ICountryRankingPresenter<v> {

    void getCountryRanking();
}
