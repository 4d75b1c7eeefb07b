/*
 * View contract the invite presenter relies on: the list widget to fill and a context for building
 * its adapter.
 */
package com.obvelin.tagit.UI.Challenge.InvitePeople;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IInviteActivity extends IBaseActivity {

    RecyclerView getRecycler();

    Context getContext();
}
