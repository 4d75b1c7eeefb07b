/*
 * Leaderboard view contract that adds nothing beyond IBaseActivity.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface ILeaderBoardActivity extends IBaseActivity {
}
