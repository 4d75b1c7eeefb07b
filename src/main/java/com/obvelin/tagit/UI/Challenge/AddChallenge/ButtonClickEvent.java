/*
 * Callbacks for advancing one step and for creating a challenge, flagged public or not.
 */
package com.obvelin.tagit.UI.Challenge.AddChallenge;

public interface ButtonClickEvent {
     void onNextClicked();
     void onCreateChallengeClicked(boolean isPublic);
}
