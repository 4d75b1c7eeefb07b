/*
 * View contract for the participants screen, adding nothing to IBaseFragment.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

public interface IChallengeParticipants extends IBaseFragment {
}
