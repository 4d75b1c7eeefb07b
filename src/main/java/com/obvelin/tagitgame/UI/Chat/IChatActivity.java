/*
 * What the chat presenter needs from its screen: the list view to fill and a context for the
 * adapter.
 */
package com.obvelin.tagitgame.UI.Chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IChatActivity extends IBaseActivity {
    RecyclerView getRecycler();
    Context getContext();
}
