/*
 * Hosts the chat overview screen, providing the list, the empty-state layout and its own context
 * to the injected presenter through IChatActivity. It also has a back button that closes the
 * screen and a button that opens the search screen for starting a new chat.
 */
package com.obvelin.tagit.UI.Chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.Chat.NewMessageSearch.ChatSearchActivity;

import javax.inject.Inject;

/**
 * Activity developed to show the chat conversation page and switch to new chat
 */
public class ChatActivity extends BaseActivity implements IChatActivity, View.OnClickListener{
    @Inject ChatPresenter<IChatActivity>  mPresenter;

    ImageButton back;
    RelativeLayout empty_state_chat;
    RecyclerView recycler;
    ImageButton typeMessage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Injection has to run before Attach because mPresenter is null until then. Initialize has
        // to run before setMessagePreviewList, because the presenter reads getRecycler, which
        // stays null until findViewById has run.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();
        mPresenter.setMessagePreviewList();
    }


    private void Initialize() {
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);

        empty_state_chat = (RelativeLayout) findViewById(R.id.empty_state_chat);
        recycler = (RecyclerView) findViewById(R.id.recycler);

        typeMessage = (ImageButton) findViewById(R.id.typeMessage);
        typeMessage.setOnClickListener(this);
    }

    /**
     * Clicks are told apart by view id; ids that no case matches do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.typeMessage:
                Intent chatPageIntent = new Intent(this, ChatSearchActivity.class);
                startActivity(chatPageIntent);
                break;
        }
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public RelativeLayout getEmptyStateLayout() {
        return empty_state_chat;
    }

    /**
     * Returns the activity itself, which the presenter passes on to the adapter so that row taps
     * can start activities.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
