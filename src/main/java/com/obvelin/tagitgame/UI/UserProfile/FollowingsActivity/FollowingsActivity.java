/*
 * Screen listing the users a given user follows: it reads that user's id from the "id" Intent
 * extra and hands it to the injected presenter, which fills the RecyclerView. In onCreate,
 * injection must come before Attach, and Initialize must find the views before setFollowingsList
 * runs, because the presenter immediately calls getRecycler() and getContext() on this activity.
 * The back button finishes the screen.
 */
package com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;

import javax.inject.Inject;

public class FollowingsActivity extends BaseActivity implements IFollowingsActivity, View.OnClickListener {

    @Inject
    FollowingsPresenter<IFollowingsActivity> mPresenter;

    ImageButton back;
    RecyclerView recycler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followings);
        // mPresenter stays null until this injection runs, so it must precede Attach.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);

        Initialize();
        // A missing "id" extra makes getStringExtra return null, and that null is passed on.
        mPresenter.setFollowingsList(getIntent().getStringExtra("id"));

    }

    private void Initialize() {
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);
        recycler = (RecyclerView) findViewById(R.id.recycler);
    }

    /**
     * Only the back button registers this listener; its tap closes the screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back){
            finish();
        }
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    /**
     * Returns the activity itself, which the adapter uses to start profile activities.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
