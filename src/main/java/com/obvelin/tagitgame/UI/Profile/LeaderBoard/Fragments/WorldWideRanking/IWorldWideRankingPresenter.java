/*
 * Presenter contract whose single call starts the ranking load.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.WorldWideRanking;

public interface IWorldWideRankingPresenter<v> {

    void getCountryRanking();
}
