/*
 * Screen listing a user's followers. It injects and attaches its presenter, finds the back button
 * and the list, then asks the presenter to fill the list for the user id passed in the intent
 * extra id. The presenter reaches the list and a context through getRecycler and getContext.
 */
package com.obvelin.tagitgame.UI.UserProfile.FollowersActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;

import javax.inject.Inject;

public class FollowersActivity extends BaseActivity implements IFollowersActivity, View.OnClickListener {


    @Inject
    FollowersPresenter<IFollowersActivity> mPresenter;

    ImageButton back;
    RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers);
        // Injection must run before Attach, since mPresenter stays null until then.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        // Views are looked up before setFollowersList, because that call uses the RecyclerView
        // returned by getRecycler.
        Initialize();

        mPresenter.setFollowersList(getIntent().getStringExtra("id"));

    }

    private void Initialize() {
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);
        recycler = (RecyclerView) findViewById(R.id.recycler);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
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
