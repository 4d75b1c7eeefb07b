/*
 * Lists what the chat presenter needs from its screen: the list view, a context and the
 * empty-state layout.
 */
package com.obvelin.tagit.UI.Chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IChatActivity extends IBaseActivity {
    RecyclerView getRecycler();
    Context getContext();
    RelativeLayout getEmptyStateLayout();
}
