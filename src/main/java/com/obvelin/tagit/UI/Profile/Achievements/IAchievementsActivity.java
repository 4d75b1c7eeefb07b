/*
 * View contract for the achievements screen; it adds nothing to IBaseActivity and bounds
 * AchievementsPresenter's view type.
 */
package com.obvelin.tagit.UI.Profile.Achievements;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IAchievementsActivity extends IBaseActivity{

}
