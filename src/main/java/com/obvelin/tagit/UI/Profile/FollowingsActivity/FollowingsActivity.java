/*
 * Screen that lists the users the signed-in account follows. It gets its presenter injected,
 * attaches itself as the presenter's view, and lets the presenter build and fill the RecyclerView.
 * The back button closes the screen.
 */
package com.obvelin.tagit.UI.Profile.FollowingsActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;

import javax.inject.Inject;

public class FollowingsActivity extends BaseActivity implements IFollowingsActivity , View.OnClickListener{

    @Inject
    FollowingsPresenter<IFollowingsActivity> mPresenter;
    ImageButton back;
    RecyclerView recycler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followings);
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        // Views must be found before setFollowingsList, because the presenter reads the
        // RecyclerView through getRecycler and would get null otherwise.
        Initialize();
        mPresenter.setFollowingsList();

    }

    private void Initialize() {
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);
        recycler = (RecyclerView) findViewById(R.id.recycler);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    /**
     * Returns the activity itself, which the presenter uses to build the adapter and to show error
     * toasts.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
