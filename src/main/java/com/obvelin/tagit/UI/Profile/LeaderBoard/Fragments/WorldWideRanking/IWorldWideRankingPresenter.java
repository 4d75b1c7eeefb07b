/*
 * Presenter contract whose single call, getCountryRanking, starts the worldwide load.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking;

public interface IWorldWideRankingPresenter<v> {

    void getCountryRanking();

}
