/*
 * View contract for the invite screen, giving the presenter the list widget and a Context.
 */
package com.obvelin.tagitgame.UI.Challenge.InvitePeople;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IInviteActivity extends IBaseActivity {
    RecyclerView getRecycler();

    Context getContext();

}
