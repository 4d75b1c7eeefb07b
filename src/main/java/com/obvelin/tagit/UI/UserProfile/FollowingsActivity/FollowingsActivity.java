/*
 * Screen listing the users that a given user follows. onCreate sets the layout, injects
 * mPresenter, attaches this view to it, finds the views, then passes the "id" intent extra to the
 * presenter, which fills the RecyclerView. The presenter reads getRecycler and getContext, so
 * Initialize must run before setFollowingsList.
 */
package com.obvelin.tagit.UI.UserProfile.FollowingsActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;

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

        // Must come before Attach, since mPresenter stays null until injection.
        getActivityComponent().Inject(this);

        mPresenter.Attach(this);

        Initialize();

        mPresenter.setFollowingsList(getIntent().getStringExtra("id"));

    }

    private void Initialize() {
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        recycler = findViewById(R.id.recycler);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                // Back simply closes this screen.
                finish();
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
