/*
 * Lets the presenter reach the chat screen's Context and message RecyclerView, on top of the base
 * view contract.
 */
package com.obvelin.tagitgame.UI.Chat.Messaging;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IMessagingActivity extends IBaseActivity {

    Context getContext();

    RecyclerView getRecycler();


}
