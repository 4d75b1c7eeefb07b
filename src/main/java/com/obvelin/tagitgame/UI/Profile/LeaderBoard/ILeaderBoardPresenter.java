/*
 * Leaderboard presenter contract that declares no methods of its own.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard;

public interface ILeaderBoardPresenter<v> {
}
