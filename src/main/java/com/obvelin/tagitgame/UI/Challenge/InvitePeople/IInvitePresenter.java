/*
 * Actions the invite screen asks of its presenter: load, send, select all.
 */
package com.obvelin.tagitgame.UI.Challenge.InvitePeople;

public interface IInvitePresenter<v> {

    void getFollowing(String challenge_id);

    void sendInvitation(String c_id);

    void inviteAll();
}
