/*
 * Chat list screen. It lays out its views, has its presenter injected, attaches itself as the
 * presenter's view and then asks the presenter to fill the list. The back button closes the
 * screen, and the compose button opens a search screen for starting a new message.
 */
package com.obvelin.tagitgame.UI.Chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.Chat.NewMessageSearch.ChatSearchActivity;

import javax.inject.Inject;

public class ChatActivity extends BaseActivity implements IChatActivity ,View.OnClickListener {

    ImageButton back , typeMessage;
    RelativeLayout empty_state_chat;
    RecyclerView recycler;

    @Inject
    ChatPresenter<IChatActivity> mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Injection must come before Attach. Initialize must come before setMessagePreviewList,
        // because the presenter reads the recycler through getRecycler and would get null if the
        // views had not been found yet.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();
        mPresenter.setMessagePreviewList();


    }



    private void Initialize() {
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        empty_state_chat = findViewById(R.id.empty_state_chat);
        recycler = findViewById(R.id.recycler);

        typeMessage = findViewById(R.id.typeMessage);
        typeMessage.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;


            case R.id.typeMessage:
                startActivity(new Intent(ChatActivity.this , ChatSearchActivity.class));
                break;
        }
    }


    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public Context getContext() {
        return this;
    }






}
