/*
 * View contract for the add-post screen: the base view plus a way to close it.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface  IAddPostActivity  extends IBaseActivity {


    void  finishActivity();

}
