/*
 * View contract the presenter needs: the list to attach an adapter to, and a context the adapter
 * casts to an Activity.
 */
package com.obvelin.tagit.UI.Chat.NewMessageSearch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IChatSearchActivity extends IBaseActivity {
    RecyclerView getRecycler();

    Context getContext();
}
