/*
 * Screen that searches users as the user types and shows the matches in a list. onCreate injects
 * the presenter, attaches this activity as its view, binds the widgets and then starts a search
 * with an empty query. Each text change toggles the clear button and starts a new search. The
 * presenter reaches the recycler, progress bar and context back through the interface getters.
 */
package com.obvelin.tagitgame.UI.Profile.FindFriends;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;

import javax.inject.Inject;

public class FindFriendsActivity extends BaseActivity implements IFindFriendsActivity, View.OnClickListener, TextWatcher{
    @Inject
    FindFriendsPresenter<IFindFriendsActivity> mPresenter;
    RecyclerView recycler;
    EditText search_query;
    ImageView clearText;
    ProgressBar loader;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_firends);
        // Injection must come before Attach, because mPresenter stays null until the component
        // fills it.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        initialize();
        // Runs after initialize() because searchForUsers at once sets visibility on the loader and
        // recycler, which are null until they are bound.
        mPresenter.searchForUsers("");


    }

    private void initialize() {

        recycler=findViewById(R.id.recycler);
        recycler.setNestedScrollingEnabled(false);
        search_query=findViewById(R.id.search_query);
        // Registering the activity as TextWatcher routes each edit to onTextChanged, which drives
        // the search.
        search_query.addTextChangedListener(this);
        clearText=findViewById(R.id.clearText);
        clearText.setOnClickListener(this);
        loader=findViewById(R.id.loader);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clearText:
                // Setting empty text fires onTextChanged, which hides this button and re-runs the
                // search with "".
                search_query.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text only hides the clear button; the search below still runs with the empty
        // string.
        if (s.toString().isEmpty()) {
            clearText.setVisibility(View.GONE);

        } else {
            clearText.setVisibility(View.VISIBLE);
        }
        mPresenter.searchForUsers(s.toString());


    }
    /**
     * Returns the activity itself, which the presenter uses to build its adapter and show toasts.
     */
    public Context getContext(){
        return this;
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
}
