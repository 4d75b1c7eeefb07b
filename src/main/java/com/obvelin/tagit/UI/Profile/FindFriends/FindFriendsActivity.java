/*
 * Screen that searches for other users and shows the matches in a list, with a spinner while a
 * search runs. onCreate inflates the layout, injects the presenter, attaches this activity as its
 * view and looks up the widgets. It then starts a search with an empty query. After that, every
 * edit of the search field starts a new search. The presenter reaches the list, spinner and
 * context only through getRecycler, progressBar and getContext, so initialize must run before the
 * first search.
 */
package com.obvelin.tagit.UI.Profile.FindFriends;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;

import javax.inject.Inject;

public class FindFriendsActivity extends BaseActivity implements IFindFriendsActivity, View.OnClickListener, TextWatcher {

    @Inject
    FindFriendsPresenter<IFindFriendsActivity> mPresenter;


    RecyclerView recycler;
    EditText search_query;
    ImageView clearText;
    ImageView back;
    ProgressBar loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_firends);
        // mPresenter stays null until injection, so this call must come before Attach.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        initialize();
        // Runs after initialize because the presenter immediately changes the visibility of the
        // list and the spinner.
        mPresenter.searchForUsers("");
    }


    private void initialize() {
        recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler.setNestedScrollingEnabled(false);

        search_query = (EditText) findViewById(R.id.search_query);
        search_query.addTextChangedListener(this);

        clearText = (ImageView) findViewById(R.id.clearText);
        clearText.setOnClickListener(this);

        loader = (ProgressBar) findViewById(R.id.loader);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clearText:
                // Setting the text to empty fires onTextChanged, which hides this button and runs
                // a search with an empty query.
                search_query.setText("");
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is visible only while the field holds text.
        if (s.toString().isEmpty())
            clearText.setVisibility(View.GONE);
        else
            clearText.setVisibility(View.VISIBLE);

        // Each change starts a new search, and the presenter discards replies to the earlier ones.
        mPresenter.searchForUsers(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public ProgressBar progressBar() {
        return loader;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
