/*
 * View contract for the achievements screen; it adds nothing to IBaseActivity.
 */
package com.obvelin.tagitgame.UI.Profile.Achievements;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IAchievementsActivity extends IBaseActivity {
}
