/*
 * Screen for picking a user to start a chat with: a back button, a search field with a clear
 * button, and a list the presenter fills. onCreate injects the presenter and attaches this view,
 * then Initialize finds the views, and setUsersList runs last because it reads getRecycler, which
 * is null until Initialize has run. Every edit to the search field is passed to the presenter to
 * filter.
 */
package com.obvelin.tagit.UI.Chat.NewMessageSearch;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;

import javax.inject.Inject;

public class ChatSearchActivity extends BaseActivity implements IChatSearchActivity, View.OnClickListener, TextWatcher {

    @Inject
    ChatSearchPresenter<IChatSearchActivity> mPresenter;

    RecyclerView recyclerView;
    ImageButton back;
    EditText search_bar;
    ImageView clearText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_search);
        // mPresenter is null until this injection runs, so it must come before Attach.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);

        Initialize();

        mPresenter.setUsersList();
    }

    private void Initialize() {
        recyclerView = findViewById(R.id.recycler);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        search_bar = findViewById(R.id.search_bar);
        search_bar.addTextChangedListener(this);
        clearText = findViewById(R.id.clearText);
        clearText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.clearText:
                // Empty text fires onTextChanged, which resets the list to all users and hides
                // this button.
                search_bar.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every keystroke; each call starts its own background match in the adapter.
        mPresenter.filter(charSequence.toString());

        if(charSequence.toString().isEmpty()){
            clearText.setVisibility(View.GONE);
        }else{
            clearText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public RecyclerView getRecycler() {
        return recyclerView;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
