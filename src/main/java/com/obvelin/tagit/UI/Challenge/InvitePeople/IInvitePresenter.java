/*
 * Actions the invite screen asks of its presenter: load followings, select everyone, send
 * invitations.
 */
package com.obvelin.tagit.UI.Challenge.InvitePeople;

public interface IInvitePresenter<v> {

    void getFollowing(String id);

    void inviteAll();

    void sendInvitation(String cid);
}
