/*
 * Presenter contract for the leaderboard screen; it declares no methods.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard;

public interface ILeaderBoardPresenter<v> {
}
