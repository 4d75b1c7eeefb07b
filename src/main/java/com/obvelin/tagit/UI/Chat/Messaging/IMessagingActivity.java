/*
 * View contract the messaging presenter uses to reach a context and the message list widget.
 */
package com.obvelin.tagit.UI.Chat.Messaging;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IMessagingActivity extends IBaseActivity {
    Context getContext();
    RecyclerView getRecycler();
}
