/*
 * View contract for the leaderboard screen, adding nothing to IBaseActivity.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface ILeaderBoardActivity extends IBaseActivity {
}
